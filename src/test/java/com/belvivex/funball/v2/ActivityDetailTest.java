/*
 * Runs ActivityDetailActivity end to end against the in-process Gateway store. Each test seeds an
 * activity with its creator's enrollment and launches the screen with that number. It waits for
 * the asynchronous load, then clicks through member profiles, joining, cancelling, messaging,
 * sharing, navigation and calling. setUp resets the process, registers an owner user and logs in a
 * second user whose number is kept in me. Screens that get started are checked through
 * Robolectric's queue of started intents. A test only builds the next activity itself when it
 * needs to interact with it.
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
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belvivex.funball.Gateway;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.v2.ActivityDetailActivity;
import com.belvivex.funball.activity.v2.ChoiceChatUserActivity;
import com.belvivex.funball.activity.v2.DetailUserInfoActivity;
import com.belvivex.funball.activity.v2.MapNavicationActivity;
import com.belvivex.funball.activity.v2.ShareWebActivity;
import com.belvivex.funball.gateway.UserCodes;
import com.belvivex.funball.login.Screens;
import com.belvivex.funball.model.Message2;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityDetailTest {

	/**
	 * This is static, so it keeps counting across test instances. Each setUp uses two values,
	 * which gives every registration and login its own phone number.
	 */
	private static int phones;
	private String me;
	private JSONObject owner;

	@Before
	public void setUp() throws Exception {
		Screens.freshProcess();
		// owner is the JSONObject returned by addPhoneUser. Later tests read its userNbr and
		// mobile from it.
		owner = UserCodes.addPhoneUser(Gateway.get().store, "1391000" + (phones++), "pw").put("nickName", "Ann").put("gender", "FEMALE");
		me = Screens.login("1392000" + (phones++), "pw").getString("userNbr");
	}

	/**
	 * Seeds the activity and then opens it.
	 */
	private ActivityDetailActivity open(String creatorNbr) throws Exception {
		return show(seed(creatorNbr));
	}

	/**
	 * Writes an enrolling APPOINT_BALL activity with far-future begin and end times, plus one
	 * enroll row for the creator, so the member count starts at one. Returns the generated
	 * activity number, which show passes as the activityNbr extra.
	 */
	private static String seed(String creatorNbr) throws Exception {
		String nbr = Gateway.get().store.nextNbr("A");
		Gateway.get().store.table("activity").add(new JSONObject().put("nbr", nbr).put("activityTypeNbr", "APPOINT_BALL").put("creatorNbr", creatorNbr)
				.put("sportsTypeNbr", "TENNIS").put("activityName", "Tennis at noon").put("activityBeginTime", "2099-01-01 12:00:00")
				.put("activityEndTime", "2099-01-01 14:00:00").put("province", "ZJ").put("city", "HZ").put("area", "XH").put("address", "Road 1")
				.put("latitude", 30.2).put("longitude", 120.1).put("state", new JSONObject().put("code", "ENROLLING")));
		Gateway.get().store.table("enroll").add(new JSONObject().put("activityNbr", nbr).put("userNbr", creatorNbr));
		return nbr;
	}

	private static ActivityDetailActivity show(String nbr) {
		// setup() runs create, start and resume, so the load starts before waitFor polls.
		ActivityDetailActivity a = Robolectric.buildActivity(ActivityDetailActivity.class, new Intent().putExtra("activityNbr", nbr)).setup().get();
		// A non-empty title means the asynchronous detail load has filled the screen. Tests assert
		// only after this.
		waitFor(() -> text(a, R.id.activity_title_text).length() > 0);
		return a;
	}



	@Test
	public void showsTheActivityAndItsMembers() throws Exception {
		ActivityDetailActivity a = open(owner.getString("userNbr"));
		assertEquals("Tennis at noon", text(a, R.id.activity_title_text));
		// Province, city, area and address are joined with no separators, and the house-number
		// suffix goes on the end.
		assertEquals("ZJHZXHRoad 1号", text(a, R.id.activity_location_text));
		// The one participant is the creator enrollment written by seed.
		assertEquals("参与者1人", text(a, R.id.member_count_text));
		((LinearLayout) a.findViewById(R.id.member_layout)).getChildAt(0).performClick();
		// The first member view is the creator, so the started profile intent carries the owner's
		// number as receiverNbr.
		Intent member = shadowOf(a).getNextStartedActivity();
		assertEquals(DetailUserInfoActivity.class.getName(), member.getComponent().getClassName());
		assertEquals(owner.getString("userNbr"), member.getStringExtra("receiverNbr"));
	}

	@Test
	public void joinAnActivity() throws Exception {
		ActivityDetailActivity a = open(owner.getString("userNbr"));
		a.findViewById(R.id.join_button).performClick();
		// The join click opens a confirmation. Without confirm() no enrollment is sent.
		confirm();
		waitFor(() -> "已参加".equals(text(a, R.id.status_text)));
		assertEquals("已参加", text(a, R.id.status_text));
		assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
		// Two member views: the creator and the user who just joined.
		assertEquals(2, ((LinearLayout) a.findViewById(R.id.member_layout)).getChildCount());
		assertTrue(Gateway.get().store.table("enroll").stream().anyMatch(e -> e.optString("userNbr").equals(me)));
	}

	@Test
	public void cancelMyOwnActivity() throws Exception {
		// When the logged-in user is the creator, the same join_button cancels the activity.
		ActivityDetailActivity a = open(me);
		assertEquals("报名中", text(a, R.id.status_text));
		a.findViewById(R.id.join_button).performClick();
		confirm();
		waitFor(() -> "已取消".equals(text(a, R.id.status_text)));
		assertEquals("活动已取消", ShadowToast.getTextOfLatestToast());
		// After cancelling, the quit row is hidden.
		assertEquals(View.GONE, a.findViewById(R.id.row_btn_quit).getVisibility());
	}

	@Test
	public void messageTheOrganiser() throws Exception {
		ActivityDetailActivity a = open(owner.getString("userNbr"));
		a.findViewById(R.id.invite_button).performClick();
		// The invite button opens an input dialog, and button2 submits its text as a message to
		// the organiser.
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.input_editText)).setText("Can I bring a friend?");
		d.findViewById(R.id.button2).performClick();
		ListView chat = (ListView) a.findViewById(R.id.list_view);
		waitFor(() -> chat.getAdapter() != null && chat.getAdapter().getCount() == 1);
		assertEquals(1, chat.getAdapter().getCount());
		// Once a message is sent, the invite button is hidden.
		assertEquals(View.GONE, a.findViewById(R.id.invite_button).getVisibility());
		assertEquals(owner.getString("userNbr"), Gateway.get().store.table("message").stream()
				.filter(m -> m.optString("senderNbr").equals(me)).findFirst().get().optString("receiverNbr"));
	}

	@Test
	public void ownerPicksWhoseChatToRead() throws Exception {
		// Here the logged-in user owns the activity. Two other users each send a CHAT tied to it,
		// so the owner has to choose whose thread to read.
		String nbr = seed(me), bob = UserCodes.addPhoneUser(Gateway.get().store, "1393000" + (phones++), "pw").put("nickName", "Bob").getString("userNbr");
		for (String from : new String[] { owner.getString("userNbr"), bob }) {
			Gateway.get().store.table("message").add(new JSONObject().put("key", "CHAT").put("senderNbr", from).put("receiverNbr", me).put("title", "x")
					.put("activityNbr", nbr).put("createTime", "2024-01-01 10:00:00").put("content", new JSONObject().put("content", "hi").toString()));
		}
		ActivityDetailActivity a = show(nbr);
		ListView chat = (ListView) a.findViewById(R.id.list_view);
		// At first the chat list shows one message, from the owner fixture, and not from both
		// senders.
		waitFor(() -> chat.getCount() == 1 && owner.optString("userNbr").equals(((Message2) chat.getItemAtPosition(0)).senderNbr));
		assertEquals("发给Ann", text(a, R.id.chat_user_name));
		a.findViewById(R.id.chat_button).performClick();
		Intent choose = shadowOf(a).getNextStartedActivity();
		// The chooser is built from the intent the detail screen started. Clicking position 1
		// picks the second sender, and its result intent is delivered back with request code 10.
		ChoiceChatUserActivity c = Robolectric.buildActivity(ChoiceChatUserActivity.class, choose).setup().get();
		((ListView) c.findViewById(R.id.list_view)).performItemClick(null, 1, 0);
		shadowOf(a).receiveResult(choose, 10, shadowOf(c).getResultIntent());
		assertEquals("发给Bob", text(a, R.id.chat_user_name));
		// The list reloads with only the newly chosen sender's message.
		waitFor(() -> chat.getCount() == 1 && bob.equals(((Message2) chat.getItemAtPosition(0)).senderNbr));
		assertEquals(bob, ((Message2) chat.getItemAtPosition(0)).senderNbr);
	}

	@Test
	public void shareAnActivity() throws Exception {
		ActivityDetailActivity a = open(owner.getString("userNbr"));
		a.findViewById(R.id.share_button).performClick();
		Intent share = shadowOf(a).getNextStartedActivity();
		assertEquals(ShareWebActivity.class.getName(), share.getComponent().getClassName());
		// The share text includes the same joined location string.
		assertTrue(share.getStringExtra("shareText").contains("ZJHZXHRoad 1号"));
		ShareWebActivity w = Robolectric.buildActivity(ShareWebActivity.class, share).setup().get();
		w.findViewById(R.id.btn_share).performClick();
		// The button opens a menu dialog and ll_menu_05 is one of its entries. Idling the main
		// looper runs the posted callback that shows the toast.
		ShadowDialog.getLatestDialog().findViewById(R.id.ll_menu_05).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void navigateToTheActivityWithTheMapApp() throws Exception {
		ActivityDetailActivity a = open(owner.getString("userNbr"));
		a.findViewById(R.id.address_button).performClick();
		// The navigation screen is built from the intent the address button started.
		MapNavicationActivity n = Robolectric.buildActivity(MapNavicationActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
		n.findViewById(R.id.title_right_button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_destination).performClick();
		Intent nav = shadowOf(n).getNextStartedActivity();
		// The navigation intent targets a map app's package and carries the seeded coordinates in
		// its data URI.
		assertEquals("com.autonavi.minimap", nav.getPackage());
		assertTrue(nav.getDataString().contains("lat=30.2&lon=120.1"));
	}

	@Test
	public void callTheOrganiser() throws Exception {
		ActivityDetailActivity a = open(owner.getString("userNbr"));
		a.findViewById(R.id.contact_button).performClick();
		// The contact click asks for confirmation first. Only then is the ACTION_CALL intent with
		// the owner's mobile started.
		confirm();
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + owner.getString("mobile"), call.getDataString());
	}
}
