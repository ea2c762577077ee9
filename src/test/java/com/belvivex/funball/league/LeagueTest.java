/*
 * Tests the league screens from creation through the detail screen: publishing, refusal without a
 * name, choosing a rule, liking, signing up, drawing groups, choosing the entrant type and sport,
 * sponsors, editing, comments and paging them, sharing, reloading, and approving a member. Most
 * tests publish through submit. submit fills the create screen, confirms both time pickers,
 * submits, and opens the detail screen that the create screen starts. The detail screen puts its
 * fields in header views of pull_refresh_list, so header and headerView search every header row
 * for a view id. Screens opened for a result get their answer back through receiveResult, and data
 * is seeded into and checked in the gateway's store.
 */
package com.belvivex.funball.league;

import static com.belvivex.funball.login.Screens.picked;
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
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvivex.funball.Gateway;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.CommentActivity;
import com.belvivex.funball.activity.league.AddSponsorActivity;
import com.belvivex.funball.activity.league.LeagueAuthCheckActivity;
import com.belvivex.funball.activity.league.LeagueChoiceActivity;
import com.belvivex.funball.activity.league.LeagueCreateActivity;
import com.belvivex.funball.activity.league.LeagueDetailActivity;
import com.belvivex.funball.gateway.UserCodes;
import com.belvivex.funball.login.Screens;


import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LeagueTest {

	/**
	 * The logged-in user's JSON. Its userNbr owns rules and is expected on enrolments and reply
	 * targets.
	 */
	private JSONObject user;

	@Before
	public void start() throws Exception {
		Screens.freshProcess();
		user = Screens.login("1380000" + System.nanoTime() % 10000, "pw");
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static void pickTime(Activity a, int layout) {
		a.findViewById(layout).performClick();
		// Clicking the layout shows a popup window, and its OK button accepts whatever time the
		// picker holds.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.time_picker_ok).performClick();
	}

	/** A3 opened as A2 hands over: the sport chosen (the stand-in's cache row), its uuid and background. */
	private static LeagueCreateActivity createScreen() throws Exception {
		String uuid = Gateway.get().store.nextNbr("UUID");
		// The create screen reads the sport from a cache row keyed by a fresh uuid. The same uuid
		// goes in the intent, and sponsors are counted by it later.
		Gateway.get().store.table("cache").add(new JSONObject().put("uuid", uuid).put("sportsType", "BADMINTON").put("bgPic", "pic/bg.jpg"));
		Intent intent = new Intent().putExtra("uuid", uuid).putExtra("bgPic", "pic/bg.jpg").putExtra("bgSmallPic", "pic/bg.jpg");
		return Robolectric.buildActivity(LeagueCreateActivity.class, intent).setup().get();
	}

	/** Publishes a league through A3 and opens the detail screen it starts. */
	private static LeagueDetailActivity publish(String name) throws Exception {
		return submit(createScreen(), name);
	}

	private static LeagueDetailActivity submit(LeagueCreateActivity create, String name) throws Exception {
		// Fills the name, contact and address, then confirms the start and deadline times before
		// submitting.
		type(create, R.id.name_edit, name);
		type(create, R.id.contact_edit, "Li");
		type(create, R.id.location_address, "Court 3");
		pickTime(create, R.id.start_time_layout);
		pickTime(create, R.id.deadline_layout);
		create.findViewById(R.id.submit_btn).performClick();
		// Submission is asynchronous; the detail intent exists only once the create screen has
		// finished.
		waitFor(create::isFinishing);
		Intent next = shadowOf(create).getNextStartedActivity();
		LeagueDetailActivity detail = Robolectric.buildActivity(LeagueDetailActivity.class, next).setup().get();
		// The title header is empty until the detail data has loaded, so later header reads see
		// the published values.
		waitFor(() -> !header(detail, R.id.text_title3).isEmpty());
		return detail;
	}

	private static String header(Activity a, int id) {
		View view = headerView(a, id);
		// Returns an empty string when no header holds the view, so waits can poll before the list
		// has an adapter.
		return view == null ? "" : ((TextView) view).getText().toString();
	}

	/** A view of the list's header (the detail's header comes after XListView's own). */
	private static View headerView(Activity a, int id) {
		ListView list = (ListView) a.findViewById(R.id.pull_refresh_list);
		View view = null;
		// Stops at the first header that holds the id, or straight away if there is no adapter
		// yet. For header positions, the list adapter returns the header views themselves, so
		// clicks on them reach the live screen.
		for (int i = 0; view == null && list.getAdapter() != null && i < list.getHeaderViewsCount(); i++) {
			view = list.getAdapter().getView(i, null, list).findViewById(id);
		}
		return view;
	}

	@Test
	public void publishALeagueThenSeeItsDetail() throws Exception {
		LeagueDetailActivity detail = publish("Spring Cup");
		assertEquals("Spring Cup", header(detail, R.id.text_title3));
		// The organiser line is the string resource formatted with the contact Li typed on the
		// create screen.
		assertEquals(detail.getString(R.string.text_activity_organizer, "Li"), header(detail, R.id.text_organizer));
		assertEquals("Court 3", header(detail, R.id.text_address));
		// For the league's creator, the manage button shows the edit label.
		assertEquals(detail.getString(R.string.text_edit), ((TextView) detail.findViewById(R.id.text_manage)).getText().toString());
	}

	@Test
	public void publishingWithoutANameIsRefused() throws Exception {
		LeagueCreateActivity create = createScreen();
		// With no name typed, submit shows the league-name toast and the screen stays open.
		create.findViewById(R.id.submit_btn).performClick();
		assertEquals(create.getString(R.string.league_name_tip), ShadowToast.getTextOfLatestToast());
		assertTrue(!create.isFinishing());
	}

	@Test
	public void seeTheRulesIMayPublishThenChooseOne() throws Exception {
		// A rule owned by the logged-in user is what makes the rule list non-empty.
		Gateway.get().store.table("integralRule").add(new JSONObject().put("nbr", "R1").put("name", "City points").put("ownerNbr", user.getString("userNbr")));
		LeagueAuthCheckActivity a = Robolectric.buildActivity(LeagueAuthCheckActivity.class).setup().get();
		ListView list = (ListView) a.findViewById(R.id.list);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		// The empty-list view is hidden once a rule is shown.
		assertEquals(View.GONE, a.findViewById(R.id.league_auth_empty).getVisibility());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("City points", ((TextView) row.findViewById(R.id.customName)).getText().toString());
		// Choosing the rule opens the choice screen in integralLeague mode.
		list.performItemClick(row, 0, 0);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(LeagueChoiceActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("integralLeague", next.getStringExtra("SubActivityType"));
	}

	@Test
	public void likeALeague() throws Exception {
		LeagueDetailActivity detail = publish("Like Cup");
		// The join layout in the header raises the signup count, which is expected to reach 1.
		headerView(detail, R.id.layout_join).performClick();
		waitFor(() -> "1".equals(header(detail, R.id.text_signup_count)));
		assertEquals("1", header(detail, R.id.text_signup_count));
	}

	@Test
	public void signUpForALeague() throws Exception {
		LeagueDetailActivity detail = publish("Open Cup");
		headerView(detail, R.id.text_action).performClick();
		// Signing up asks for confirmation first. Afterwards the action button turns into
		// cancel-apply and exactly one enroll row exists for the user.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> detail.getString(R.string.text_button_cancel_apply).equals(header(detail, R.id.text_action)));
		assertEquals(detail.getString(R.string.message_join_application_has_done), ShadowToast.getTextOfLatestToast());
		assertEquals(1, Gateway.get().store.table("enroll").stream()
				.filter(e -> e.optString("userNbr").equals(user.optString("userNbr"))).count());
	}

	@Test
	public void drawTheGroupsThenPublishTheDraw() throws Exception {
		LeagueDetailActivity detail = publish("Group Cup");
		for (String nick : new String[] { "Ann", "Bo" }) {
			// Two players are enrolled directly in the store after publishing, so the draw screen
			// has two entries to place.
			JSONObject u = UserCodes.addPhoneUser(Gateway.get().store, "1371" + System.nanoTime() % 10000000, "pw").put("nickName", nick);
			Gateway.get().store.table("enroll").add(new JSONObject().put("activityNbr", detail.getIntent().getStringExtra("activityNbr"))
					.put("userNbr", u.get("userNbr")));
		}
		// A league with no groups yet shows the group-assign label on its round header.
		assertEquals(detail.getString(R.string.group_assign), header(detail, R.id.text_round));
		headerView(detail, R.id.view_group_round).performClick();
		Activity draw = next(detail);
		AbsListView left = (AbsListView) draw.findViewById(R.id.list_left);
		// The draw screen's left list must hold both enrolled players before the draw is
		// submitted.
		waitFor(() -> left.getAdapter() != null && left.getAdapter().getCount() == 2);
		type(draw, R.id.edit_dialog_title, "1");
		type(draw, R.id.edit_dialog_count, "2");
		draw.findViewById(R.id.text_dialog_submit).performClick();
		waitFor(draw::isFinishing);
		Activity groups = next(draw);
		ListView list = (ListView) groups.findViewById(R.id.pull_refresh_list);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		// After the draw the group list shows two rows, and the first is labelled A followed by
		// the team text.
		assertEquals("A" + groups.getString(R.string.team_text),
				((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.team_list_item1)).getText().toString());
		// The refresh button publishes the draw, which sets published on the activity row and
		// closes the groups screen.
		groups.findViewById(R.id.button_refresh).performClick();
		waitFor(groups::isFinishing);
		assertTrue(Gateway.get().store.find("activity", "nbr", detail.getIntent().getStringExtra("activityNbr")).optBoolean("published"));
	}

	@Test
	public void chooseTheEntrantTypeAndSportThenPublish() throws Exception {
		for (String sport : new String[] { "FOOTBALL", "BADMINTON" }) {
			// Two integral rows for the user give the sport grid two cells.
			Gateway.get().store.table("integral").add(new JSONObject().put("userNbr", user.get("userNbr")).put("sportsTypeNbr", sport));
		}
		LeagueChoiceActivity choice = Robolectric.buildActivity(LeagueChoiceActivity.class, new Intent().putExtra("SubActivityType", "freeLeague")).setup().get();
		GridView grid = (GridView) choice.findViewById(R.id.grid_view);
		waitFor(() -> grid.getAdapter() != null);
		grid.getAdapter().getView(0, null, grid); // the first cell, which the adapter marks as chosen
		// The second tab switches the entrant type. Tapping cell 1 is expected to end up as a
		// BADMINTON league with SPORTS_TEAM entrants.
		choice.findViewById(R.id.second_choice_match_tab).performClick();
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		choice.findViewById(R.id.btn_complete).performClick();
		waitFor(choice::isFinishing);
		// The choice screen starts the create screen, which next builds so submit can fill it in.
		LeagueDetailActivity detail = submit((LeagueCreateActivity) next(choice), "Team Cup");
		JSONObject league = Gateway.get().store.find("activity", "nbr", detail.getIntent().getStringExtra("activityNbr"));
		assertEquals("BADMINTON", league.getString("sportsTypeNbr"));
		assertEquals("SPORTS_TEAM", league.getString("parterType"));
	}

	@Test
	public void addASponsorThenRemoveIt() throws Exception {
		LeagueCreateActivity create = createScreen();
		create.findViewById(R.id.sponsor_add_btn).performClick();
		Activity sponsors = next(create);
		sponsors.findViewById(R.id.add_sponsor_button).performClick();
		ShadowActivity.IntentForResult addIntent = shadowOf(sponsors).getNextStartedActivityForResult();
		Activity add = Robolectric.buildActivity(AddSponsorActivity.class, addIntent.intent).setup().get();
		type(add, R.id.add_sponsor_name_edit, "Acme");
		add.findViewById(R.id.btn_next_step).performClick();
		// A sponsor with only a name is refused with the incomplete-data toast, so an image must
		// be added first.
		assertEquals(add.getString(R.string.hint_incomplete_data), ShadowToast.getTextOfLatestToast());
		add.findViewById(R.id.sponsor_img).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_from_gallery).performClick();
		Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
		// The gallery pick result leads the screen to request a crop. The crop's result carries
		// the same path the crop intent named as its output.
		shadowOf(add).receiveResult(pick, Activity.RESULT_OK, picked(add.getCacheDir() + "/s.jpg"));
		Intent crop = shadowOf(add).getNextStartedActivityForResult().intent;
		shadowOf(add).receiveResult(crop, Activity.RESULT_OK, picked(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		Dialog upload = ShadowDialog.getLatestDialog();
		// The upload progress dialog closes when the image upload finishes, and only then is the
		// sponsor complete.
		waitFor(() -> !upload.isShowing());
		add.findViewById(R.id.btn_next_step).performClick();
		waitFor(add::isFinishing);
		// Hands the add screen's result back to the sponsor list, which then shows the new
		// sponsor's row.
		shadowOf(sponsors).receiveResult(addIntent.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
		ListView list = (ListView) sponsors.findViewById(R.id.sponsor_list);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Acme", ((TextView) row.findViewById(R.id.banner_title)).getText().toString());
		// The sponsor is stored under the create screen's uuid, and removing it empties both the
		// list and the store.
		assertEquals(1, sponsorsOf(create.getIntent().getStringExtra("uuid")));
		row.findViewById(R.id.remove_banner).performClick();
		waitFor(() -> list.getAdapter().getCount() == 0);
		assertEquals(0, sponsorsOf(create.getIntent().getStringExtra("uuid")));
	}

	private static long sponsorsOf(String uuid) {
		// Counts the sponsor rows stored under the league's uuid.
		return Gateway.get().store.table("sponsor").stream().filter(s -> s.optString("uuid").equals(uuid)).count();
	}


	@Test
	public void editMyLeague() throws Exception {
		LeagueDetailActivity detail = publish("Edit Cup");
		detail.findViewById(R.id.text_manage).performClick();
		// The manage button opens the create screen for a result, in edit mode, with the league's
		// data loaded into it.
		ShadowActivity.IntentForResult sent = shadowOf(detail).getNextStartedActivityForResult();
		LeagueCreateActivity edit = Robolectric.buildActivity(LeagueCreateActivity.class, sent.intent).setup().get();
		EditText name = (EditText) edit.findViewById(R.id.name_edit);
		waitFor(() -> "Edit Cup".equals(name.getText().toString()));
		// In edit mode the submit label reads update.
		assertEquals(edit.getString(R.string.update), ((TextView) edit.findViewById(R.id.submit_text)).getText().toString());
		name.setText("Summer Cup");
		edit.findViewById(R.id.submit_btn).performClick();
		waitFor(edit::isFinishing);
		// Returning the edit result makes the detail screen show the new name, and the store's
		// activity row carries it too.
		shadowOf(detail).receiveResult(sent.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
		assertEquals("Summer Cup", header(detail, R.id.text_title3));
		assertEquals("Summer Cup", Gateway.get().store.find("activity", "nbr", detail.getIntent().getStringExtra("activityNbr")).getString("activityName"));
	}

	@Test
	public void commentOnALeagueThenReplyToIt() throws Exception {
		LeagueDetailActivity detail = publish("Talk Cup");
		// The comment container opens the comment screen for a result. Its result brings the
		// header count to 1.
		headerView(detail, R.id.view_comment_container).performClick();
		ShadowActivity.IntentForResult sent = shadowOf(detail).getNextStartedActivityForResult();
		CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, sent.intent).setup().get();
		type(comment, R.id.et_sendmessage, "Good luck");
		comment.findViewById(R.id.btn_send).performClick();
		waitFor(comment::isFinishing);
		shadowOf(detail).receiveResult(sent.intent, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
		assertEquals(detail.getString(R.string.stat_comment, 1), header(detail, R.id.text_comment_count));
		ListView list = (ListView) detail.findViewById(R.id.pull_refresh_list);
		// The first row after the headers is the new comment. Its reply button opens a comment
		// screen aimed at the comment's author.
		list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.comment_reply).performClick();
		Intent reply = shadowOf(detail).getNextStartedActivity();
		assertEquals(CommentActivity.class.getName(), reply.getComponent().getClassName());
		assertEquals(user.getString("userNbr"), reply.getStringExtra("targetUserNbr"));
	}

	@Test
	public void loadMoreComments() throws Exception {
		String nbr = publish("Busy Cup").getIntent().getStringExtra("activityNbr");
		// Thirteen comments are seeded so that paging shows up: the first load shows 10, and the
		// footer hint loads the remaining 3.
		for (int i = 0; i < 13; i++) {
			Gateway.get().store.table("comment").add(new JSONObject().put("nbr", "C" + nbr + i).put("activeNbr", nbr).put("content", "c" + i)
					.put("userNbr", user.get("userNbr")));
		}
		LeagueDetailActivity detail = Robolectric.buildActivity(LeagueDetailActivity.class, new Intent().putExtra("activityNbr", nbr)).setup().get();
		ListView list = (ListView) detail.findViewById(R.id.pull_refresh_list);
		waitFor(() -> rows(list) == 10);
		list.findViewById(R.id.xlistview_footer_hint).performClick();
		waitFor(() -> rows(list) == 13);
		assertEquals(13, rows(list));
	}

	private static int rows(ListView list) {
		// Counts only the data rows, excluding header and footer views, and gives 0 before an
		// adapter is set.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	@Test
	public void shareALeagueToWeChat() throws Exception {
		LeagueDetailActivity detail = publish("Share Cup");
		headerView(detail, R.id.text_share).performClick();
		Dialog share = ShadowDialog.getLatestDialog();
		share.findViewById(R.id.text_wechat_share).performClick();
		// Choosing WeChat in the share dialog closes the dialog.
		assertTrue(!share.isShowing());
	}

	@Test
	public void reloadALeague() throws Exception {
		String nbr = publish("Reload Cup").getIntent().getStringExtra("activityNbr");
		// One comment is seeded and the league is renamed in the store after the first load. After
		// the reload confirmation, the title must change while the comment list stays at 1 row.
		Gateway.get().store.table("comment").add(new JSONObject().put("nbr", "C" + nbr).put("activeNbr", nbr).put("content", "hi")
				.put("userNbr", user.get("userNbr")));
		LeagueDetailActivity detail = Robolectric.buildActivity(LeagueDetailActivity.class, new Intent().putExtra("activityNbr", nbr)).setup().get();
		ListView list = (ListView) detail.findViewById(R.id.pull_refresh_list);
		waitFor(() -> rows(list) == 1);
		Gateway.get().store.find("activity", "nbr", nbr).put("activityName", "Autumn Cup");
		headerView(detail, R.id.text_reload).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(detail.getString(R.string.text_reload_club_cache), shadowOf(confirm).getMessage().toString());
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> "Autumn Cup".equals(header(detail, R.id.text_title3)));
		assertEquals("Autumn Cup", header(detail, R.id.text_title3));
		assertEquals(1, rows(list));
	}

	@Test
	public void theOrganiserApprovesAMember() throws Exception {
		String nbr = publish("Club Cup").getIntent().getStringExtra("activityNbr");
		// Ann is enrolled but not yet confirmed, and the start time is set far in the future
		// before the member list is opened.
		JSONObject ann = UserCodes.addPhoneUser(Gateway.get().store, "1376" + System.nanoTime() % 10000000, "pw").put("nickName", "Ann");
		Gateway.get().store.table("enroll").add(new JSONObject().put("activityNbr", nbr).put("userNbr", ann.get("userNbr")));
		Gateway.get().store.find("activity", "nbr", nbr).put("activityBeginTime", "2099-01-01 10:00:00");
		View row = firstMember(nbr);
		// The row's context is the detail activity, whose string resources give the joined label.
		Activity detail = (Activity) row.getContext();
		// The organiser can see the member's phone, but Ann, once logged in, must not.
		assertTrue(shown(row, R.id.member_phone));
		row.findViewById(R.id.member_join_toggle).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TextView toggle = (TextView) row.findViewById(R.id.member_join_toggle);
		waitFor(() -> detail.getString(R.string.activity_member_joined).equals(toggle.getText().toString()));
		assertEquals(detail.getString(R.string.activity_member_joined), toggle.getText().toString());
		// Approval sets confirmed on Ann's enroll row.
		assertTrue(Gateway.get().store.table("enroll").stream().anyMatch(e -> e.optString("userNbr").equals(ann.optString("userNbr")) && e.optBoolean("confirmed")));
		Screens.login(ann);
		assertFalse(shown(firstMember(nbr), R.id.member_phone));
	}

	/** Opens the league's detail on its members tab and returns the first member's row. */
	private static View firstMember(String nbr) {
		LeagueDetailActivity detail = Robolectric.buildActivity(LeagueDetailActivity.class, new Intent().putExtra("activityNbr", nbr)).setup().get();
		waitFor(() -> !header(detail, R.id.text_title3).isEmpty());
		// Loads the detail screen, switches to the members tab, and builds the first data row
		// after the headers.
		headerView(detail, R.id.layout_tab_right).performClick();
		ListView list = (ListView) detail.findViewById(R.id.pull_refresh_list);
		return list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
	}

	private static Activity next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Builds the activity class named in the next started intent, passing that intent along.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}
}
