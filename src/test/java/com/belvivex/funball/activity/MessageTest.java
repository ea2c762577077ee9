/*
 * Exercises the message list and single-thread screens against the gateway store's message table.
 * Before each test a fresh user logs in, and receive seeds rows addressed to that user. Each test
 * then opens a screen and waits for its adapter before reading rows. The tests check that a
 * sender's chats collapse into one row with an unread count, and that chat and notice rows open
 * the right screens. They also check deletion of a conversation and a list reload when a push
 * broadcast arrives.
 */
package com.belvivex.funball.activity;

import static com.belvivex.funball.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.belvivex.funball.Gateway;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.v2.ActivityDetailActivity;
import com.belvivex.funball.activity.v2.SimpleUserInfoActivity;
import com.belvivex.funball.login.Screens;
import com.belvivex.funball.model.Message3;
import com.belvivex.funball.util.DateUtils;
import com.igexin.sdk.PushConsts;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

	/**
	 * Static, so it survives across test instances and each login in the run uses a different
	 * phone number.
	 */
	private static int phones;
	private String me;

	@Before
	public void logIn() throws Exception {
		Screens.freshProcess();
		// The logged-in user's number becomes receiverNbr for every row that receive seeds.
		me = Screens.login("137100000" + (phones++), "pw").getString("userNbr");
	}

	// a message another user (or the system) sent to me, stored as the stand-in stores it: its text in a JSON payload
	private void receive(String sender, String key, String content, String param) throws Exception {
		// Rows are stored with isRead false, so unread() counts them until a screen marks them
		// read; the key also serves as the title.
		Gateway.get().store.table("message").add(new JSONObject().put("senderNbr", sender).put("receiverNbr", me).put("key", key).put("title", key)
				.put("content", new JSONObject().put("content", content).put("key", key).put("param", param).toString()).put("param", param)
				.put("createTime", DateUtils.now()).put("isRead", false));
	}

	/**
	 * Asks the adapter for a fresh row view (null convertView) and reads its content text, without
	 * depending on what the ListView has laid out.
	 */
	private static String shown(ListView rows, int position) {
		return ((TextView) rows.getAdapter().getView(position, null, rows).findViewById(R.id.item_content)).getText().toString();
	}

	/**
	 * Counts unread rows from the sender across all receivers in the table.
	 */
	private long unread(String sender) {
		return Gateway.get().store.table("message").stream()
				.filter(m -> m.optString("senderNbr").equals(sender) && !m.optBoolean("isRead")).count();
	}

	/**
	 * The adapter is assigned only once loading finishes, so waiting on it keeps tests from
	 * reading an empty or missing list.
	 */
	private static ListView list(MessageListActivity a) {
		waitFor(() -> a.adapter != null);
		return a.swipeListView;
	}

	@Test
	public void chatRowOpensTheSendersChat() throws Exception {
		receive("U-ann", "CHAT", "hi", "");
		receive("U-ann", "CHAT", "there?", "");
		MessageListActivity a = Robolectric.buildActivity(MessageListActivity.class).setup().get();
		ListView rows = list(a);
		// Two chats from one sender give one row whose notReadCount is the string "2".
		assertEquals(1, rows.getAdapter().getCount());
		assertEquals("2", ((Message3) a.adapter.getItem(0)).notReadCount);
		rows.performItemClick(null, 0, 0);
		Intent chat = shadowOf(a).getNextStartedActivity();
		assertEquals(SimpleUserInfoActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("U-ann", chat.getStringExtra("receiverNbr"));
		// Marking the sender's rows read happens asynchronously after the click, so the test waits
		// for the count to drop.
		waitFor(() -> unread("U-ann") == 0);
		assertEquals(0, unread("U-ann"));
	}

	@Test
	public void noticeThreadJumpsToItsActivity() throws Exception {
		receive("SYS", "appointQuery", "Match tomorrow", "A77");
		MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class).setup().get();
		assertEquals("Match tomorrow", shown(list(list), 0));
		list(list).performItemClick(null, 0, 0);
		Intent thread = shadowOf(list).getNextStartedActivity();
		assertEquals("SYS", thread.getStringExtra("senderNbr"));
		// The thread screen is built from the intent the list started, carrying the sender.
		MessageActivity a = Robolectric.buildActivity(MessageActivity.class, thread).setup().get();
		waitFor(() -> a.adapter != null);
		assertEquals("Match tomorrow", shown(a.listView, 0));
		// The notice's param, A77, is passed on as activityNbr to the activity detail screen.
		a.listView.performItemClick(null, 0, 0);
		Intent target = shadowOf(a).getNextStartedActivity();
		assertEquals(ActivityDetailActivity.class.getName(), target.getComponent().getClassName());
		assertEquals("A77", target.getStringExtra("activityNbr"));
	}

	@Test
	public void deleteConversation() throws Exception {
		receive("U-bob", "CHAT", "yo", "");
		MessageListActivity a = Robolectric.buildActivity(MessageListActivity.class).setup().get();
		ListView rows = list(a);
		// The delete control sits on a freshly built row view; its click removes the whole
		// conversation from the store and then from the adapter.
		a.adapter.getView(0, null, rows).findViewById(R.id.item_delete).performClick();
		waitFor(() -> a.adapter.getCount() == 0);
		assertEquals(0, a.adapter.getCount());
		assertTrue(Gateway.get().store.table("message").stream().noneMatch(m -> m.optString("senderNbr").equals("U-bob")));
	}

	@Test
	public void pushedMessageRefreshesTheList() throws Exception {
		MessageListActivity a = Robolectric.buildActivity(MessageListActivity.class).setup().get();
		assertEquals(0, list(a).getAdapter().getCount());
		receive("U-cat", "CHAT", "new", "");
		// The broadcast carries the push SDK's message-data command, sent only to the app's own
		// package; on receiving it the list reloads and picks up the row added just before.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.igexin.sdk.action.funball")
				.setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra(PushConsts.CMD_ACTION, PushConsts.GET_MSG_DATA));
		waitFor(() -> a.adapter.getCount() == 1);
		assertEquals(1, a.adapter.getCount());
	}
}
