/*
 * Tests the invitation flow against the in-process Gateway store. In one direction the logged-in
 * user invites another from UserInviteActivity. In the other, the user receives an invitation in
 * InviteInfoActivity and then messages, calls, accepts or refuses it. match and invited seed the
 * rows each screen needs. Accept and refuse end by switching the session to the inviter through
 * Screens.login(ann) and opening the notice from the message centre. That checks that the inviter
 * sees the new status.
 */
package com.belvivex.funball.v2;

import static com.belvivex.funball.login.Screens.text;
import static com.belvivex.funball.login.Screens.confirm;
import static com.belvivex.funball.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.belvivex.funball.Gateway;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.MessageActivity;
import com.belvivex.funball.activity.MessageListActivity;
import com.belvivex.funball.activity.v2.InviteInfoActivity;
import com.belvivex.funball.activity.v2.UserInviteActivity;
import com.belvivex.funball.gateway.UserCodes;
import com.belvivex.funball.login.Screens;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {

	/**
	 * Static, so phone numbers stay distinct across test instances. Each setUp uses two.
	 */
	private static int phones;
	private String me;
	private JSONObject ann;

	@Before
	public void setUp() throws Exception {
		Screens.freshProcess();
		ann = UserCodes.addPhoneUser(Gateway.get().store, "1371000" + (phones++), "pw").put("nickName", "Ann").put("gender", "FEMALE");
		me = Screens.login("1372000" + (phones++), "pw").put("nickName", "Me").getString("userNbr");
	}

	/**
	 * Seeds a RUN match for the given user with a far-future start, the shared test coordinates
	 * and an effectiveTime of "2". The screens show that value as a duration in hours.
	 */
	private static void match(String userNbr) throws Exception {
		Gateway.get().store.table("match").add(new JSONObject().put("creatorNbr", userNbr).put("sportsTypeNbr", "RUN").put("effectiveTime", "2")
				.put("startTime", "2099-01-01 09:00:00").put("latitude", 30.2).put("longitude", 120.1).put("updateTime", "2024-01-01 08:30:00"));
	}



	@Test
	public void inviteAUserThenFollowTheInvitation() throws Exception {
		// The inviting user's own match gives the invite screen the sport and duration it
		// displays.
		match(me);
		UserInviteActivity a = Robolectric.buildActivity(UserInviteActivity.class, new Intent().putExtra("userNbr", ann.getString("userNbr"))
				.putExtra("sportsTypeNbr", "RUN").putExtra("distance", 300)).setup().get();
		// A non-empty textView10 is the sign that the asynchronous load has finished.
		waitFor(() -> text(a, R.id.textView10).length() > 0);
		assertEquals("Ann", text(a, R.id.txt1));
		// The match's effectiveTime "2" is shown as a two-hour duration label.
		assertEquals("时长2小时", text(a, R.id.tv_pick_address));
		a.findViewById(R.id.right_title).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.edit_dialog_message_input)).setText("Run with me?");
		// Submitting the dialog sends the invitation together with its message text.
		d.findViewById(R.id.txt_dialog_message_input_submit).performClick();
		ListView chat = (ListView) a.findViewById(R.id.listView1);
		waitFor(() -> chat.getAdapter() != null && chat.getAdapter().getCount() == 1);
		// After sending, the status reads as invited and the status row is visible.
		assertEquals("已邀请", text(a, R.id.txt_status));
		assertEquals(View.VISIBLE, a.findViewById(R.id.layout_status).getVisibility());
		assertEquals(1, chat.getAdapter().getCount());
		// The stored invite links the logged-in creator to the invited user.
		assertEquals(ann.getString("userNbr"), Gateway.get().store.find("invite", "creatorNbr", me).getString("receiverNbr"));
	}

	/**
	 * Seeds the inviter's match and an INVITED public invite from the inviter to the logged-in
	 * user, each with fresh message and activity numbers. It also adds a separate activity row by
	 * the inviter. It opens InviteInfoActivity by messageNbr, with isPublic passed as the string
	 * "true", and waits until the inviter's name is shown.
	 */
	private InviteInfoActivity invited() throws Exception {
		match(ann.getString("userNbr"));
		JSONObject invite = new JSONObject().put("messageNbr", Gateway.get().store.nextNbr("M")).put("activityNbr", Gateway.get().store.nextNbr("A"))
				.put("creatorNbr", ann.get("userNbr")).put("receiverNbr", me).put("sportTypeNbr", "RUN").put("sportTypeName", "跑步").put("isPublic", true)
				.put("state", "INVITED").put("createTime", "2024-01-01 08:00:00").put("startTime", "2024-01-01 09:00:00").put("effectiveTime", "2")
				.put("latitude", 30.2).put("longitude", 120.1);
		Gateway.get().store.table("invite").add(invite);
		Gateway.get().store.table("activity").add(new JSONObject().put("nbr", Gateway.get().store.nextNbr("A")).put("creatorNbr", ann.get("userNbr"))
				.put("activityName", "Ann's run").put("activityBeginTime", "2024-01-01 07:00:00"));
		InviteInfoActivity a = Robolectric.buildActivity(InviteInfoActivity.class, new Intent().putExtra("messageNbr", invite.getString("messageNbr"))
				.putExtra("isPublic", "true").putExtra("sportsTypeNbr", "RUN")).setup().get();
		waitFor(() -> text(a, R.id.name_textView).length() > 0);
		return a;
	}

	/** Ann, the inviter, opens my notice from her message centre; its row in the thread opens UserInviteActivity. */
	private UserInviteActivity annOpensMyNotice() throws Exception {
		// From here on the session belongs to the inviter, so the message centre lists the
		// inviter's messages.
		Screens.login(ann);
		MessageListActivity centre = Robolectric.buildActivity(MessageListActivity.class).setup().get();
		ListView senders = (ListView) centre.findViewById(R.id.listview);
		// The inviter's centre has exactly one sender row, the invited user.
		waitFor(() -> senders.getAdapter() != null && senders.getCount() == 1);
		senders.performItemClick(null, 0, 0);
		MessageActivity thread = Robolectric.buildActivity(MessageActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
		ListView notices = (ListView) thread.findViewById(R.id.listview);
		waitFor(() -> notices.getAdapter() != null);
		// The last row of the thread is clicked, and the test expects it to be the notice about
		// this invitation.
		notices.performItemClick(null, notices.getCount() - 1, 0);
		UserInviteActivity u = Robolectric.buildActivity(UserInviteActivity.class, shadowOf(thread).getNextStartedActivity()).setup().get();
		waitFor(() -> text(u, R.id.txt1).length() > 0);
		return u;
	}

	@Test
	public void acceptAnInvitationMessageAndCall() throws Exception {
		InviteInfoActivity a = invited();
		assertEquals("Ann", text(a, R.id.name_textView));
		// The invite's effectiveTime appears in height_textView as a two-hour duration.
		assertEquals("2小时", text(a, R.id.height_textView));
		a.findViewById(R.id.follow_btn).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.input_editText)).setText("Where exactly?");
		d.findViewById(R.id.button2).performClick();
		ListView chat = (ListView) a.findViewById(R.id.listView);
		waitFor(() -> chat.getAdapter() != null && chat.getAdapter().getCount() == 1);
		// After confirmation, map_btn starts an intent whose data is a tel: URI with the inviter's
		// mobile.
		a.findViewById(R.id.map_btn).performClick();
		confirm();
		assertEquals("tel:" + ann.getString("mobile"), shadowOf(a).getNextStartedActivity().getDataString());
		// Accepting also goes through a confirmation dialog, and the status then switches to
		// joined.
		a.findViewById(R.id.join_btn).performClick();
		confirm();
		waitFor(() -> "已参加".equals(text(a, R.id.match_status_textView)));
		assertEquals("已参加", text(a, R.id.match_status_textView));
		// After accepting, the invite's activityNbr has to resolve to an activity owned by the
		// inviter, and the invited user has to be enrolled in it.
		String activityNbr = Gateway.get().store.find("invite", "creatorNbr", ann.getString("userNbr")).getString("activityNbr");
		assertEquals(ann.getString("userNbr"), Gateway.get().store.find("activity", "nbr", activityNbr).getString("creatorNbr"));
		assertTrue(Gateway.get().store.table("enroll").stream().anyMatch(e -> e.optString("userNbr").equals(me) && e.optString("activityNbr").equals(activityNbr)));
		UserInviteActivity notice = annOpensMyNotice();
		assertEquals("Me", text(notice, R.id.txt1));
		// The inviter's notice shows the invited user's nickname, the invited status string and
		// the sport name.
		assertEquals(notice.getString(R.string.invited), text(notice, R.id.txt_status));
		assertEquals("跑步", text(notice, R.id.textView29));
	}

	@Test
	public void refuseAnInvitation() throws Exception {
		InviteInfoActivity a = invited();
		a.findViewById(R.id.quit_btn).performClick();
		confirm();
		// Refusing finishes the screen. The stored invite state becomes REFUSE, and the inviter's
		// notice shows the refused string.
		waitFor(a::isFinishing);
		assertTrue(a.isFinishing());
		assertEquals("REFUSE", Gateway.get().store.find("invite", "creatorNbr", ann.getString("userNbr")).getString("state"));
		UserInviteActivity notice = annOpensMyNotice();
		assertEquals("Me", text(notice, R.id.txt1));
		assertEquals(notice.getString(R.string.refused), text(notice, R.id.txt_status));
		assertEquals("跑步", text(notice, R.id.textView29));
	}
}
