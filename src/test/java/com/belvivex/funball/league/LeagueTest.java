package com.belvivex.funball.league;

import static com.belvivex.funball.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvivex.funball.Gateway;
import com.belvivex.funball.R;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LeagueTest {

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
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.time_picker_ok).performClick();
	}

	/** A3 opened as A2 hands over: the sport chosen (the stand-in's cache row), its uuid and background. */
	private static LeagueCreateActivity createScreen() throws Exception {
		String uuid = Gateway.get().store.nextNbr("UUID");
		Gateway.get().store.table("cache").add(new JSONObject().put("uuid", uuid).put("sportsType", "BADMINTON").put("bgPic", "pic/bg.jpg"));
		Intent intent = new Intent().putExtra("uuid", uuid).putExtra("bgPic", "pic/bg.jpg").putExtra("bgSmallPic", "pic/bg.jpg");
		return Robolectric.buildActivity(LeagueCreateActivity.class, intent).setup().get();
	}

	/** Publishes a league through A3 and opens the detail screen it starts. */
	private static LeagueDetailActivity publish(String name) throws Exception {
		LeagueCreateActivity create = createScreen();
		type(create, R.id.name_edit, name);
		type(create, R.id.contact_edit, "Li");
		type(create, R.id.location_address, "Court 3");
		pickTime(create, R.id.start_time_layout);
		pickTime(create, R.id.deadline_layout);
		create.findViewById(R.id.submit_btn).performClick();
		waitFor(create::isFinishing);
		Intent next = shadowOf(create).getNextStartedActivity();
		LeagueDetailActivity detail = Robolectric.buildActivity(LeagueDetailActivity.class, next).setup().get();
		waitFor(() -> !header(detail, R.id.text_title3).isEmpty());
		return detail;
	}

	private static String header(Activity a, int id) {
		View view = headerView(a, id);
		return view == null ? "" : ((TextView) view).getText().toString();
	}

	/** A view of the list's header (the detail's header comes after XListView's own). */
	private static View headerView(Activity a, int id) {
		ListView list = (ListView) a.findViewById(R.id.pull_refresh_list);
		View view = null;
		for (int i = 0; view == null && list.getAdapter() != null && i < list.getHeaderViewsCount(); i++) {
			view = list.getAdapter().getView(i, null, list).findViewById(id);
		}
		return view;
	}

	@Test
	public void publishALeagueThenSeeItsDetail() throws Exception {
		LeagueDetailActivity detail = publish("Spring Cup");
		assertEquals("Spring Cup", header(detail, R.id.text_title3));
		assertEquals(detail.getString(R.string.text_activity_organizer, "Li"), header(detail, R.id.text_organizer));
		assertEquals("Court 3", header(detail, R.id.text_address));
		assertEquals(detail.getString(R.string.text_edit), ((TextView) detail.findViewById(R.id.text_manage)).getText().toString());
	}

	@Test
	public void publishingWithoutANameIsRefused() throws Exception {
		LeagueCreateActivity create = createScreen();
		create.findViewById(R.id.submit_btn).performClick();
		assertEquals(create.getString(R.string.league_name_tip), ShadowToast.getTextOfLatestToast());
		assertTrue(!create.isFinishing());
	}

	@Test
	public void seeTheRulesIMayPublishThenChooseOne() throws Exception {
		Gateway.get().store.table("integralRule").add(new JSONObject().put("nbr", "R1").put("name", "City points").put("ownerNbr", user.getString("userNbr")));
		LeagueAuthCheckActivity a = Robolectric.buildActivity(LeagueAuthCheckActivity.class).setup().get();
		ListView list = (ListView) a.findViewById(R.id.list);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		assertEquals(View.GONE, a.findViewById(R.id.league_auth_empty).getVisibility());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("City points", ((TextView) row.findViewById(R.id.customName)).getText().toString());
		list.performItemClick(row, 0, 0);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(LeagueChoiceActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("integralLeague", next.getStringExtra("SubActivityType"));
	}

	@Test
	public void likeALeague() throws Exception {
		LeagueDetailActivity detail = publish("Like Cup");
		headerView(detail, R.id.layout_join).performClick();
		waitFor(() -> "1".equals(header(detail, R.id.text_signup_count)));
		assertEquals("1", header(detail, R.id.text_signup_count));
	}

	@Test
	public void signUpForALeague() throws Exception {
		LeagueDetailActivity detail = publish("Open Cup");
		headerView(detail, R.id.text_action).performClick();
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
			JSONObject u = UserCodes.addPhoneUser(Gateway.get().store, "1371" + System.nanoTime() % 10000000, "pw").put("nickName", nick);
			Gateway.get().store.table("enroll").add(new JSONObject().put("activityNbr", detail.getIntent().getStringExtra("activityNbr"))
					.put("userNbr", u.get("userNbr")));
		}
		assertEquals(detail.getString(R.string.group_assign), header(detail, R.id.text_round));
		headerView(detail, R.id.view_group_round).performClick();
		Activity draw = next(detail);
		AbsListView left = (AbsListView) draw.findViewById(R.id.list_left);
		waitFor(() -> left.getAdapter() != null && left.getAdapter().getCount() == 2);
		type(draw, R.id.edit_dialog_title, "1");
		type(draw, R.id.edit_dialog_count, "2");
		draw.findViewById(R.id.text_dialog_submit).performClick();
		waitFor(draw::isFinishing);
		Activity groups = next(draw);
		ListView list = (ListView) groups.findViewById(R.id.pull_refresh_list);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		assertEquals("A" + groups.getString(R.string.team_text),
				((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.team_list_item1)).getText().toString());
		groups.findViewById(R.id.button_refresh).performClick();
		waitFor(groups::isFinishing);
		assertTrue(Gateway.get().store.find("activity", "nbr", detail.getIntent().getStringExtra("activityNbr")).optBoolean("published"));
	}

	private static Activity next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}
}
