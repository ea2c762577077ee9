/*
 * Tests the one-to-one messaging screens against the in-process Gateway store. These are the
 * member profile with its avatar viewer, the reply screen, the chat history and the plain chat
 * screen. setUp resets the process, registers a second user with a sign and a head picture, and
 * logs in the current user. annSays writes incoming unread messages straight into the store. The
 * rows and say helpers wait for list contents and fill the latest input dialog. Each test then
 * checks both the visible rows and the message rows stored by the Gateway.
 */
package com.belvivex.funball.v2;

import static com.belvivex.funball.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvivex.funball.Gateway;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.v2.ChatActivity;
import com.belvivex.funball.activity.v2.ChatHistoryActivity;
import com.belvivex.funball.activity.v2.DetailUserInfoActivity;
import com.belvivex.funball.activity.v2.ImageActivity;
import com.belvivex.funball.activity.v2.SimpleUserInfoActivity;
import com.belvivex.funball.gateway.UserCodes;
import com.belvivex.funball.login.Screens;
import com.belvivex.funball.model.Message3;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

	/**
	 * Static, so phone numbers stay distinct across test instances. Each setUp uses two.
	 */
	private static int phones;
	private String me;
	private String ann;

	@Before
	public void setUp() throws Exception {
		Screens.freshProcess();
		// The sign and headPic set here are what the profile and avatar assertions later expect.
		ann = UserCodes.addPhoneUser(Gateway.get().store, "1361000" + (phones++), "pw").put("nickName", "Ann").put("sign", "Runs daily")
				.put("headPic", "pic/ann.jpg").getString("userNbr");
		me = Screens.login("1362000" + (phones++), "pw").put("nickName", "Me").getString("userNbr");
	}

	/**
	 * Inserts an unread CHAT from the fixture user to the logged-in user with an empty activity
	 * number. Its content is a nested JSON string under the key content.
	 */
	private void annSays(String text) throws Exception {
		Gateway.get().store.table("message").add(new JSONObject().put("key", "CHAT").put("senderNbr", ann).put("receiverNbr", me).put("title", "Ann")
				.put("senderName", "Ann").put("activityNbr", "").put("createTime", "2024-01-01 10:00:00").put("isRead", false)
				.put("content", new JSONObject().put("content", text).toString()));
	}

	/**
	 * Counts only data rows, subtracting header and footer views, and returns once that number
	 * equals count.
	 */
	private static ListView rows(android.app.Activity a, int id, int count) {
		ListView list = (ListView) a.findViewById(id);
		waitFor(() -> list.getAdapter() != null && list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == count);
		return list;
	}

	/**
	 * Input and submit ids differ between screens, so the caller passes both. The dialog used is
	 * whichever one was shown last.
	 */
	private static void say(int input, int submit, String text) {
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(input)).setText(text);
		d.findViewById(submit).performClick();
	}

	@Test
	public void memberProfileMessageAndAvatar() throws Exception {
		// The activity number A-x is never seeded, and the profile still loads from receiverNbr
		// alone.
		DetailUserInfoActivity a = Robolectric.buildActivity(DetailUserInfoActivity.class,
				new Intent().putExtra("receiverNbr", ann).putExtra("activityNbr", "A-x")).setup().get();
		waitFor(() -> "Ann".equals(((TextView) a.findViewById(R.id.nick_textView)).getText().toString()));
		assertEquals("Runs daily", ((TextView) a.findViewById(R.id.sign_textView)).getText().toString());
		a.findViewById(R.id.sendView).performClick();
		say(R.id.input_editText, R.id.button2, "See you there");
		// The single row is the message that say just submitted.
		assertEquals(1, rows(a, R.id.listView, 1).getAdapter().getCount());
		assertEquals(View.VISIBLE, a.findViewById(R.id.chat_layout).getVisibility());
		a.findViewById(R.id.user_avatar_imageView).performClick();
		Intent image = shadowOf(a).getNextStartedActivity();
		// The image URL is the stored headPic relative path with the server's base prefixed.
		assertEquals("http://www.sportsapp.example/pic/ann.jpg", image.getStringExtra("imageUrl"));
		ImageActivity i = Robolectric.buildActivity(ImageActivity.class, image).setup().get();
		i.findViewById(R.id.id_closeButton).performClick();
		// The close button finishes the image screen.
		assertTrue(i.isFinishing());
	}

	@Test
	public void anUnknownMemberShowsTheErrorAndTheAvatarOpensNothing() throws Exception {
		DetailUserInfoActivity a = Robolectric.buildActivity(DetailUserInfoActivity.class,
				new Intent().putExtra("receiverNbr", "U-none").putExtra("activityNbr", "A-x")).setup().get();
		// For an unknown receiver the screen shows the Gateway's error text. The avatar click
		// afterwards starts no activity.
		waitFor(() -> "User not found".equals(ShadowToast.getTextOfLatestToast()));
		a.findViewById(R.id.user_avatar_imageView).performClick();
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void readAndReplyToAPrivateChat() throws Exception {
		annSays("hi");
		// Only senderNbr is set on the Message3 passed as the messageVO extra.
		Message3 vo = new Message3();
		vo.senderNbr = ann;
		ActivityController<SimpleUserInfoActivity> c = Robolectric.buildActivity(SimpleUserInfoActivity.class,
				new Intent().putExtra("receiverNbr", ann).putExtra("messageVO", vo)).setup();
		SimpleUserInfoActivity a = c.get();
		// The one row is the incoming message written by annSays.
		rows(a, R.id.listView1, 1);
		assertEquals("Ann", ((TextView) a.findViewById(R.id.title_first)).getText().toString());
		assertEquals(View.VISIBLE, a.findViewById(R.id.layout_status).getVisibility());
		a.findViewById(R.id.btn_message).performClick();
		say(R.id.edit_dialog_message_input, R.id.txt_dialog_message_input_submit, "hello Ann");
		// The reply adds a second row under the incoming one.
		rows(a, R.id.listView1, 2);
		// Pausing and stopping the screen leads to the sender's messages being marked read. The
		// waitFor polls the store until every message from that sender has isRead true.
		c.pause().stop();
		waitFor(() -> Gateway.get().store.table("message").stream().allMatch(m -> !m.optString("senderNbr").equals(ann) || m.optBoolean("isRead")));
		assertTrue(Gateway.get().store.table("message").stream().filter(m -> m.optString("senderNbr").equals(ann)).allMatch(m -> m.optBoolean("isRead")));
		// The screen sets result code 10 for its caller.
		assertEquals(10, shadowOf(a).getResultCode());
	}

	@Test
	public void browseTheChatHistory() throws Exception {
		annSays("one");
		annSays("two");
		ChatHistoryActivity a = Robolectric.buildActivity(ChatHistoryActivity.class, new Intent().putExtra("receiverNbr", ann)).setup().get();
		ListView list = rows(a, R.id.list_view, 2);
		// getHeaderViewsCount() gives the adapter position of the first data row, whose title
		// shows the sender's name.
		assertEquals("Ann", ((TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.tv_title)).getText().toString());
	}

	@Test
	public void chatScreenSendsWhatIsTyped() throws Exception {
		ChatActivity a = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("receiverNbr", ann)).setup().get();
		EditText input = (EditText) a.findViewById(R.id.chat_text);
		// This send happens while the input is still empty. The later count of exactly one stored
		// message shows it stored nothing.
		a.findViewById(R.id.send_button).performClick();
		input.setText("ping");
		a.findViewById(R.id.send_button).performClick();
		// A successful send clears the input.
		assertEquals("", input.getText().toString());
		// store.find returns null until a message from the logged-in user exists.
		waitFor(() -> Gateway.get().store.find("message", "senderNbr", me) != null);
		assertEquals(1, Gateway.get().store.table("message").stream().filter(m -> m.optString("senderNbr").equals(me)).count());
	}
}
