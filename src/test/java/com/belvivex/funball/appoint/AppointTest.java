/*
 * Walks the appointment flow on Robolectric screens backed by the gateway store. It covers
 * choosing a sport, publishing through the create screen, and acting on the detail screen as
 * organiser or participant. publish fills the create form, confirms both time pickers and sets the
 * location, then submits and opens the detail screen the create screen started. open waits until
 * the header shows a title. Detail controls live in the list's header rows, so headerView searches
 * those, and rows counts list items minus headers and footers. Some tests log in a second user
 * after publishing so the detail is seen from a participant's side.
 */
package com.belvivex.funball.appoint;

import static com.belvivex.funball.login.Screens.shown;
import static com.belvivex.funball.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.belvivex.funball.Gateway;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.AlbumActivity;
import com.belvivex.funball.activity.CommentActivity;
import com.belvivex.funball.activity.appoint.AppointChoiceSportActivity;
import com.belvivex.funball.activity.appoint.AppointCreateActivity;
import com.belvivex.funball.activity.appoint.AppointDetailActivity;
import com.belvivex.funball.activity.appoint.AppointPayFeeActivity;
import com.belvivex.funball.activity.appoint.AppointTargetActivity;
import com.belvivex.funball.gateway.GatewayStandIn.Store;
import com.belvivex.funball.gateway.UserCodes;
import com.belvivex.funball.login.Screens;
import com.belvivex.funball.view.LocationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AppointTest {

	private final Store store = Gateway.get().store;
	private JSONObject me;

	@Before
	public void start() throws Exception {
		Screens.freshProcess();
		// The phone number varies with nanoTime modulo 10000, so successive tests usually register
		// different users.
		me = Screens.login("1390000" + System.nanoTime() % 10000, "pw");
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** A2 as A1 hands over: the sport chosen (the stand-in's cache row), its uuid and cover. */
	private AppointCreateActivity createScreen() throws Exception {
		// A fresh uuid from the store keys the cache row, and the intent carries the same uuid, so
		// the create screen can find the chosen sport.
		String uuid = store.nextNbr("UUID");
		store.table("cache").add(new JSONObject().put("uuid", uuid).put("sportsType", "BADMINTON").put("bgPic", "pic/bg.jpg"));
		Intent intent = new Intent().putExtra("uuid", uuid).putExtra("bgPic", "pic/bg.jpg").putExtra("bgSmallPic", "pic/bg.jpg");
		return Robolectric.buildActivity(AppointCreateActivity.class, intent).setup().get();
	}

	/**
	 * The screen finishes only after the gateway answers, so the helper waits for isFinishing
	 * rather than returning at once.
	 */
	private static void submit(AppointCreateActivity create) {
		create.findViewById(R.id.btn_appoint_create_submit).performClick();
		waitFor(create::isFinishing);
	}

	/** Publishes an appointment through A2 and opens the detail screen it starts (A3). */
	private AppointDetailActivity publish(String title) throws Exception {
		AppointCreateActivity create = createScreen();
		type(create, R.id.et_appoint_create_title, title);
		type(create, R.id.et_appoint_create_capacity, "2");
		type(create, R.id.et_appoint_create_price, "30");
		type(create, R.id.et_appoint_create_remarks, "8");
		type(create, R.id.et_appoint_create_contact, "Call Li");
		// Each time field opens a popup window; pressing its OK accepts the picker's current
		// value, so both times are filled before submitting.
		for (int id : new int[] { R.id.time_startTime, R.id.time_endTime }) {
			create.findViewById(id).performClick();
			shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.time_picker_ok).performClick();
		}
		// The location is set straight on the view rather than through the map screen.
		LocationView place = (LocationView) create.findViewById(R.id.ld_appoint_location_detail);
		place.setProvince("Zhejiang");
		place.setCity("Hangzhou");
		place.setArea("Xihu");
		place.setAddress("Court 3");
		place.setLatLng(new LatLng(30.3, 120.2));
		submit(create);
		// On success the create screen starts the detail screen; that started intent is opened
		// here.
		return open(shadowOf(create).getNextStartedActivity());
	}

	private static AppointDetailActivity open(Intent intent) {
		AppointDetailActivity detail = Robolectric.buildActivity(AppointDetailActivity.class, intent).setup().get();
		// The title header stays empty until the detail has loaded from the gateway.
		waitFor(() -> !header(detail, R.id.appoint_header_activity).isEmpty());
		return detail;
	}

	private static String header(Activity a, int id) {
		return ((TextView) headerView(a, id)).getText().toString();
	}

	/** A view of the list's header (the detail's header comes after XListView's own). */
	private static View headerView(Activity a, int id) {
		// For header positions the list's adapter returns the header views themselves, so clicks
		// on the found view reach the live screen. The result is null when no header row holds the
		// id.
		ListView list = (ListView) a.findViewById(R.id.appoint_detail_list);
		View view = null;
		for (int i = 0; view == null && i < list.getHeaderViewsCount(); i++) {
			view = list.getAdapter().getView(i, null, list).findViewById(id);
		}
		return view;
	}

	/**
	 * The number comes from the detail screen's own launch intent.
	 */
	private static String nbr(Activity detail) {
		return detail.getIntent().getStringExtra("activityNbr");
	}

	/**
	 * Presses the positive button of the latest alert, for actions that ask for confirmation
	 * first.
	 */
	private static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	/**
	 * Returns the first enrol row matching both numbers, or null when there is none.
	 */
	private JSONObject enrolment(String activityNbr, String userNbr) {
		return store.table("enroll").stream().filter(e -> e.optString("activityNbr").equals(activityNbr) && e.optString("userNbr").equals(userNbr))
				.findFirst().orElse(null);
	}

	@Test
	public void chooseASportToStartAnAppointment() throws Exception {
		// A single score row for the logged-in user gives exactly one sport in the grid.
		store.table("integral").add(new JSONObject().put("userNbr", me.get("userNbr")).put("sportsTypeNbr", "TENNIS").put("sportsTypeName", "Tennis"));
		AppointChoiceSportActivity a = Robolectric.buildActivity(AppointChoiceSportActivity.class).setup().get();
		GridView grid = (GridView) a.findViewById(R.id.gridview);
		waitFor(() -> grid.getAdapter() != null);
		assertEquals(1, grid.getAdapter().getCount());
		a.findViewById(R.id.btn_submit_check).performClick();
		waitFor(a::isFinishing);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(AppointCreateActivity.class.getName(), next.getComponent().getClassName());
		// Submitting stores the chosen sport in a cache row keyed by the uuid passed to the create
		// screen.
		assertEquals("TENNIS", store.find("cache", "uuid", next.getStringExtra("uuid")).optString("sportsType"));
	}

	@Test
	public void publishAnAppointmentThenSeeItsDetail() throws Exception {
		AppointDetailActivity detail = publish("Sunday doubles");
		assertEquals("Sunday doubles", header(detail, R.id.appoint_header_activity));
		// The organisation text joins city, area and address with no separator, and leaves the
		// province out.
		assertEquals(detail.getString(R.string.detail_organization, "HangzhouXihuCourt 3"), header(detail, R.id.appoint_team_text));
		assertEquals(detail.getString(R.string.detail_limited_count, 30), header(detail, R.id.appoint_target_text));
		assertEquals("Call Li", header(detail, R.id.appoint_header_description));
		// The publisher is the current user, so the detail offers the edit label.
		assertEquals(detail.getString(R.string.edit_appoint), ((TextView) detail.findViewById(R.id.appoint_edit_button)).getText().toString());
	}

	@Test
	public void publishingWithoutATitleIsRefused() throws Exception {
		AppointCreateActivity create = createScreen();
		// With the title empty, submitting only shows a toast and the screen stays open.
		create.findViewById(R.id.btn_appoint_create_submit).performClick();
		assertEquals(create.getString(R.string.alert_appoint_create_title_empty), ShadowToast.getTextOfLatestToast());
		assertFalse(create.isFinishing());
	}

	@Test
	public void aCapacityThatIsNotAWholeNumberIsNotSent() throws Exception {
		AppointCreateActivity create = createScreen();
		type(create, R.id.et_appoint_create_title, "Half court");
		// A capacity of 2.5 is refused, so the screen stays open and no activity row is written.
		type(create, R.id.et_appoint_create_capacity, "2.5");
		create.findViewById(R.id.btn_appoint_create_submit).performClick();
		assertFalse(create.isFinishing());
		assertTrue(store.table("activity").stream().noneMatch(a -> "Half court".equals(a.optString("activityName"))));
	}

	@Test
	public void signUpThenPraiseThenQuit() throws Exception {
		String nbr = nbr(publish("Open game"));
		// Logging in a second user makes them current, so the detail is seen by a non-organiser
		// who can sign up.
		JSONObject other = Screens.login("1370000" + System.nanoTime() % 10000, "pw");
		AppointDetailActivity detail = open(new Intent().putExtra("activityNbr", nbr));
		headerView(detail, R.id.appoint_signup_button).performClick();
		confirm();
		// After a confirmed sign-up, the sign-up button's label switches to the waiting text.
		waitFor(() -> detail.getString(R.string.label_enroll_waiting).equals(header(detail, R.id.appoint_signup_button)));
		assertTrue(enrolment(nbr, other.getString("userNbr")) != null);
		headerView(detail, R.id.appoint_header_favorite).performClick();
		// The favourite click raises the share count text from empty to 1.
		waitFor(() -> "1".equals(header(detail, R.id.appoint_share_text)));
		headerView(detail, R.id.appoint_quit_button).performClick();
		confirm();
		// A confirmed quit finishes the detail screen, shows the success toast and removes the
		// enrol row.
		waitFor(detail::isFinishing);
		assertEquals(detail.getString(R.string.quit_appoint_success), ShadowToast.getTextOfLatestToast());
		assertTrue(enrolment(nbr, other.getString("userNbr")) == null);
	}

	@Test
	public void organiserConfirmsAParticipant() throws Exception {
		String nbr = nbr(publish("Paid game"));
		// Wang is added to the store without logging in, so the publisher stays current and sees
		// organiser controls.
		JSONObject other = UserCodes.addPhoneUser(store, "13600000001", "pw").put("nickName", "Wang");
		store.table("enroll").add(new JSONObject().put("activityNbr", nbr).put("userNbr", other.get("userNbr")));
		AppointDetailActivity detail = open(new Intent().putExtra("activityNbr", nbr));
		// The second tab switches the list to participants.
		headerView(detail, R.id.appoint_second_tab_button).performClick();
		ListView list = (ListView) detail.findViewById(R.id.appoint_detail_list);
		// The offset is one past the headers, so this is the second participant row.
		View row = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
		assertTrue(shown(row, R.id.tv_confirm) && shown(row, R.id.tv_delete) && shown(row, R.id.tv_participant));
		row.findViewById(R.id.tv_confirm).performClick();
		confirm();
		// Confirming marks the enrol row paid, which happens asynchronously.
		waitFor(() -> enrolment(nbr, other.optString("userNbr")).optBoolean("paid"));
		assertEquals(detail.getString(R.string.activity_confirm_success), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aParticipantSeesNoOrganiserControls() throws Exception {
		String nbr = nbr(publish("Closed game"));
		// The second user is now current, so no row should show the organiser's confirm, delete or
		// participant controls.
		JSONObject other = Screens.login("1370000" + System.nanoTime() % 10000, "pw");
		store.table("enroll").add(new JSONObject().put("activityNbr", nbr).put("userNbr", other.get("userNbr")));
		AppointDetailActivity detail = open(new Intent().putExtra("activityNbr", nbr));
		headerView(detail, R.id.appoint_second_tab_button).performClick();
		ListView list = (ListView) detail.findViewById(R.id.appoint_detail_list);
		assertEquals(2, rows(list));
		for (int i = 0; i < 2; i++) {
			View row = list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
			assertFalse(shown(row, R.id.tv_confirm) || shown(row, R.id.tv_delete) || shown(row, R.id.tv_participant));
		}
	}

	@Test
	public void organiserEditsTheAppointment() throws Exception {
		AppointDetailActivity detail = publish("Old title");
		detail.findViewById(R.id.appoint_edit_button).performClick();
		AppointCreateActivity edit = Robolectric.buildActivity(AppointCreateActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		waitFor(() -> "Old title".equals(((EditText) edit.findViewById(R.id.et_appoint_create_title)).getText().toString()));
		type(edit, R.id.et_appoint_create_title, "New title");
		submit(edit);
		// A successful edit returns result code 10 to the screen that started it.
		assertEquals(10, shadowOf(edit).getResultCode());
		assertEquals("New title", store.find("activity", "nbr", nbr(detail)).optString("activityName"));
	}

	/**
	 * Counts only data rows, leaving out header and footer views such as XListView's own.
	 */
	private static int rows(ListView list) {
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	@Test
	public void browseCommentsAndParticipantsThenLoadMore() throws Exception {
		String nbr = nbr(publish("Busy game"));
		// Eleven comments are seeded; the first page shows ten, leaving one for load-more.
		for (int i = 0; i < 11; i++) {
			store.table("comment").add(new JSONObject().put("activeNbr", nbr).put("nbr", "C" + i).put("content", "Hi " + i)
					.put("createTime", "2024-05-01 10:00:00").put("userNbr", me.get("userNbr")));
		}
		AppointDetailActivity detail = open(new Intent().putExtra("activityNbr", nbr));
		ListView list = (ListView) detail.findViewById(R.id.appoint_detail_list);
		assertEquals(10, rows(list));
		headerView(detail, R.id.appoint_second_tab_button).performClick();
		// The participants tab shows a single row here, since no one else has enrolled.
		assertEquals(1, rows(list));
		headerView(detail, R.id.appoint_first_tab_button).performClick();
		// The adapter's last item is the XListView footer; clicking its hint loads the next page,
		// and the hint hides once all rows are shown.
		View more = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).findViewById(R.id.xlistview_footer_hint);
		more.performClick();
		waitFor(() -> rows(list) == 11);
		assertEquals(View.GONE, more.getVisibility());
	}

	@Test
	public void commentThenReplyToTheComment() throws Exception {
		AppointDetailActivity detail = publish("Talk game");
		headerView(detail, R.id.appoint_comment_button).performClick();
		Intent ask = shadowOf(detail).getNextStartedActivity();
		CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, ask).setup().get();
		type(comment, R.id.et_sendmessage, "Count me in");
		comment.findViewById(R.id.btn_send).performClick();
		waitFor(comment::isFinishing);
		// Robolectric does not deliver results between separately built activities, so the comment
		// screen's result is passed to the detail by hand.
		shadowOf(detail).receiveResult(ask, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
		assertEquals(detail.getString(R.string.detail_comment_count, 1), header(detail, R.id.appoint_comment_count_text));
		ListView list = (ListView) detail.findViewById(R.id.appoint_detail_list);
		// The new comment is the first data row; clicking its comment view asks for a reply with
		// request code 11 and that comment's nbr.
		list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.comment).performClick();
		ShadowActivity.IntentForResult reply = shadowOf(detail).getNextStartedActivityForResult();
		assertEquals(11, reply.requestCode);
		assertEquals(store.find("comment", "content", "Count me in").getString("nbr"), reply.intent.getStringExtra("targetCommentNbr"));
	}

	@Test
	public void shareToWechatAndMoments() throws Exception {
		AppointDetailActivity detail = publish("Shared game");
		// Each share choice is tried from a newly opened dialog, and each must dismiss that
		// dialog.
		for (int id : new int[] { R.id.dialog_wechat, R.id.dialog_wechat_friends }) {
			headerView(detail, R.id.appoint_header_share).performClick();
			Dialog share = ShadowDialog.getLatestDialog();
			share.findViewById(id).performClick();
			assertFalse(share.isShowing());
		}
	}

	@Test
	public void callTheOrganiserHearTheVoiceSeeThePhotos() throws Exception {
		String nbr = nbr(publish("Loud game"));
		// Voice and photos are added to the stored activity row after publishing, and a newly
		// opened detail screen reads them.
		store.find("activity", "nbr", nbr).put("mediaId", "voice/V1").put("photos", "pic/a.jpg,pic/b.jpg");
		AppointDetailActivity detail = open(new Intent().putExtra("activityNbr", nbr));
		headerView(detail, R.id.appoint_header_sport_icon).performClick();
		// The sport icon dials the organiser's mobile through a tel: data URI.
		assertEquals("tel:" + me.getString("mobile"), shadowOf(detail).getNextStartedActivity().getDataString());
		String voice = "http://www.sportsapp.example/voice/V1.amr";
		// ShadowMediaPlayer needs media info registered for a source before it can prepare it. The
		// listener captures each player the screen creates, and the voice URL is built from
		// mediaId with a fixed host and an .amr suffix.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(1000, 0));
		List<ShadowMediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		headerView(detail, R.id.appoint_header_link).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(DataSource.toDataSource(voice), players.get(0).getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
		((AdapterView<?>) headerView(detail, R.id.appoint_photo_list)).performItemClick(null, 1, 0);
		Intent album = shadowOf(detail).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
		assertEquals(Arrays.asList("http://www.ballclub.example/pic/a.jpg", "http://www.ballclub.example/pic/b.jpg"), album.getStringArrayListExtra("photoUrls"));
	}

	@Test
	public void chooseATarget() throws Exception {
		AppointTargetActivity target = Robolectric.buildActivity(AppointTargetActivity.class).setup().get();
		((RadioGroup) target.findViewById(R.id.appoint_radio_group)).check(R.id.appoint_radio_second);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, ((ViewGroup) target.findViewById(R.id.appoint_target_fragment)).getChildCount());
		// The finished button moves on to the appointment detail screen.
		target.findViewById(R.id.appoint_target_finished).performClick();
		assertEquals(AppointDetailActivity.class.getName(), shadowOf(target).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void chooseAPaymentMethod() throws Exception {
		AppointPayFeeActivity pay = Robolectric.buildActivity(AppointPayFeeActivity.class).setup().get();
		((RadioGroup) pay.findViewById(R.id.appoint_radio_group)).check(R.id.appoint_radio_second);
		assertEquals(pay.getString(R.string.wx_pay_title), ((TextView) pay.findViewById(R.id.appoint_pay_fee)).getText().toString());
	}
}
