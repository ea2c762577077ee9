/*
 * Checks the Mine section's list screens by writing rows straight into the gateway store's tables,
 * opening the screen through the Mine helpers, waiting for its adapter, then reading row text and
 * the intent a tap starts. Each test logs in a fresh user, me, at latitude 30.0 and adds a second
 * user, other, named Bea at 30.01 on the same longitude; a 0.01 degree step in latitude is about
 * 1.11 km, which is why the distance checks expect "1.11km". Rows are plain JSONObjects, so
 * assertions on a row read what the screens' actions changed there.
 */
package com.belvivex.funball.mine;

import static com.belvivex.funball.login.Screens.waitFor;
import static com.belvivex.funball.mine.Mine.mineRow;
import static com.belvivex.funball.mine.Mine.next;
import static com.belvivex.funball.mine.Mine.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.belvivex.funball.Gateway;
import com.belvivex.funball.R;
import com.belvivex.funball.gateway.GatewayStandIn.Store;
import com.belvivex.funball.gateway.UserCodes;
import com.belvivex.funball.login.Screens;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My lists: teams, circles, appointments and leagues, the people and teams I follow, fans, collection, points. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

	/**
	 * The same store the screens' requests read and write.
	 */
	private final Store store = Gateway.get().store;
	private String me, other;

	@Before
	public void logIn() throws Exception {
		Screens.freshProcess();
		// The random suffix, 0 to 9999, keeps tests apart; the prefixes 1370100 and 1370200 keep
		// me and other apart.
		me = Screens.login("1370100" + (int) (Math.random() * 10000), "pw").put("lat", 30.0).put("lng", 120.0).getString("userNbr");
		other = UserCodes.addPhoneUser(store, "1370200" + (int) (Math.random() * 10000), "pw").put("nickName", "Bea").put("lat", 30.01).put("lng", 120.0)
				.getString("userNbr");
	}

	/**
	 * Pairs alternate key then value, e.g. add(t, "userNbr", me) gives {"userNbr": me}; keys must
	 * be Strings and an odd count throws ArrayIndexOutOfBoundsException.
	 */
	private static JSONObject add(List<JSONObject> table, Object... pairs) throws Exception {
		JSONObject row = new JSONObject();
		for (int i = 0; i < pairs.length; i += 2) {
			row.put((String) pairs[i], pairs[i + 1]);
		}
		table.add(row);
		return row;
	}

	/** Opens the hub of a Mine row and taps its create or join button. */
	private static Activity hub(int row, int button) throws Exception {
		// Opens the Mine row's hub, taps the button and returns the screen it started.
		Activity hub = mineRow(row);
		hub.findViewById(button).performClick();
		return next(hub);
	}

	private static ListView loaded(Activity screen, int id) {
		ListView list = screen.findViewById(id);
		// The adapter is set only once the gateway's answer arrives, so its presence marks the
		// list as loaded.
		waitFor(() -> list.getAdapter() != null);
		return list;
	}

	/** Taps the list's first item and returns the screen class and the extra it was sent. */
	private static String tapFirst(Activity screen, ListView list, String extra) {
		// Passing the header count as the position taps the first data row rather than a header.
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		Intent next = shadowOf(screen).getNextStartedActivity();
		// Yields the short class name and the extra, e.g. ".activity.team.TeamDetailActivity "
		// followed by the team's number.
		return next.getComponent().getShortClassName() + " " + next.getStringExtra(extra);
	}

	@Test
	public void myCreatedTeams() throws Exception {
		String nbr = add(store.table("team"), "nbr", store.nextNbr("T"), "teamType", "SPORTS", "creatorNbr", me, "teamName", "Tigers",
				"maxMemberCount", 20).getString("nbr");
		add(store.table("teamMember"), "teamNbr", nbr, "userNbr", me, "teamMemberType", "LEADER");
		add(store.table("teamMember"), "teamNbr", nbr, "userNbr", other, "teamMemberType", "MEMBER");
		Activity teams = hub(R.id.ll_search_team, R.id.create_button);
		ListView list = loaded(teams, R.id.list_view);
		assertEquals("Tigers", row(list, 0, R.id.activity_title));
		// Two teamMember rows, leader and member, over a maxMemberCount of 20.
		assertEquals("2/20", row(list, 0, R.id.activity_member));
		assertEquals(".activity.team.TeamDetailActivity " + nbr, tapFirst(teams, list, "teamNbr"));
	}

	@Test
	public void myJoinedCircles() throws Exception {
		String nbr = add(store.table("team"), "nbr", store.nextNbr("C"), "teamType", "CIRCLE", "creatorNbr", other, "teamName", "Runners",
				"maxMemberCount", 30).getString("nbr");
		add(store.table("teamMember"), "teamNbr", nbr, "userNbr", me);
		Activity circles = hub(R.id.ll_circle, R.id.join_button);
		ListView list = loaded(circles, R.id.lv);
		assertEquals("Runners", row(list, 0, R.id.activity_title));
		// One member row over a maxMemberCount of 30.
		assertEquals("1/30", row(list, 0, R.id.activity_member));
		assertEquals(".activity.circle.CircleDetailActivity " + nbr, tapFirst(circles, list, "circleNbr"));
	}

	private JSONObject activity(String type, String creator) throws Exception {
		// The state holds only a description; the manage actions below add a code to it.
		return add(store.table("activity"), "nbr", store.nextNbr("A"), "activityTypeNbr", type, "creatorNbr", creator,
				"activityName", type + " game", "sportsTypeNbr", "FOOTBALL", "state", new JSONObject().put("description", "open"));
	}

	@Test
	public void myCreatedAppointmentThenCloseEnrolAndCancel() throws Exception {
		JSONObject game = activity("APPOINT_BALL", me);
		Activity appoints = hub(R.id.ll_my_post, R.id.create_button);
		ListView list = loaded(appoints, R.id.lv);
		assertEquals("APPOINT_BALL game", row(list, 0, R.id.row_title));
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		Activity manage = next(appoints);
		// btn_cancel closes enrolment, while btn_quit cancels the whole activity.
		manage.findViewById(R.id.btn_cancel).performClick();
		waitFor(() -> manage.getString(R.string.hint_close_enroll_success).equals(ShadowToast.getTextOfLatestToast()));
		// The code is read from the same row object, so it shows the gateway's in-place update.
		assertEquals("ENROLL_CLOSED", game.getJSONObject("state").getString("code"));
		manage.findViewById(R.id.btn_quit).performClick();
		waitFor(() -> manage.getString(R.string.hint_cancel_activity_success).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("CANCELLED", game.getJSONObject("state").getString("code"));
		manage.findViewById(R.id.btn_detail).performClick();
		assertEquals(".activity.appoint.AppointDetailActivity", shadowOf(manage).getNextStartedActivity().getComponent().getShortClassName());
	}

	@Test
	public void myJoinedLeagues() throws Exception {
		JSONObject league = activity("LEAGUE_BALL", other).put("lat", 30.01).put("lng", 120.0);
		add(store.table("enroll"), "activityNbr", league.getString("nbr"), "userNbr", me);
		Activity leagues = hub(R.id.ll_my_train, R.id.join_button);
		ListView list = loaded(leagues, R.id.lv);
		assertEquals("LEAGUE_BALL game", row(list, 0, R.id.row_title));
		// 0.01 degree of latitude from me, about 1.11 km.
		assertEquals("1.11km", row(list, 0, R.id.row_distance));
		assertEquals(".activity.league.LeagueDetailActivity " + league.getString("nbr"), tapFirst(leagues, list, "activityNbr"));
	}

	@Test
	public void peopleAndTeamsIFollow() throws Exception {
		add(store.table("fans"), "parterNbr", other, "fansNbr", me, "parterType", "PERSONAL");
		Activity people = hub(R.id.ll_dole_ing, R.id.create_button);
		ListView list = loaded(people, R.id.lv);
		assertEquals("Bea", row(list, 0, R.id.row_nick));
		assertEquals("1.11km", row(list, 0, R.id.row_distance));
		assertEquals(".activity.mine.MyUserInfoActivity " + other, tapFirst(people, list, "userNbr"));
		String team = add(store.table("team"), "nbr", store.nextNbr("T"), "teamType", "SPORTS", "teamName", "Lions", "maxMemberCount", 11,
				"latitude", 30.01, "longitude", 120.0).getString("nbr");
		// Following a team uses parterType SPORTS_TEAM; the team row gives its place as latitude
		// and longitude rather than lat and lng.
		add(store.table("fans"), "parterNbr", team, "fansNbr", me, "parterType", "SPORTS_TEAM");
		add(store.table("teamMember"), "teamNbr", team, "userNbr", other);
		Activity teams = hub(R.id.ll_dole_ing, R.id.join_button);
		ListView followed = loaded(teams, R.id.lv);
		assertEquals("Lions", row(followed, 0, R.id.activity_title));
		// One member row over a maxMemberCount of 11.
		assertEquals("1/11", row(followed, 0, R.id.activity_member));
		assertEquals("1.11km", row(followed, 0, R.id.activity_distance));
	}

	@Test
	public void myFans() throws Exception {
		// The roles reversed from following: Bea follows me, so she appears among my fans.
		add(store.table("fans"), "parterNbr", me, "fansNbr", other, "parterType", "PERSONAL");
		Activity fans = mineRow(R.id.ll_fans);
		ListView list = loaded(fans, R.id.list_view);
		assertEquals("Bea", row(list, 0, R.id.fan_name));
		assertEquals("1.11km", row(list, 0, R.id.activity_distance));
		assertEquals(".activity.mine.MyUserInfoActivity " + other, tapFirst(fans, list, "userNbr"));
	}

	@Test
	public void myCollection() throws Exception {
		JSONObject league = activity("LEAGUE_BALL", other).put("lat", 30.01).put("lng", 120.0);
		add(store.table("collect"), "activityNbr", league.getString("nbr"), "userNbr", me);
		Activity saved = mineRow(R.id.ll_collect);
		ListView list = loaded(saved, R.id.lv);
		assertEquals("LEAGUE_BALL game", row(list, 0, R.id.item_event_name));
		assertEquals("1.11km", row(list, 0, R.id.item_distance));
		assertEquals(".activity.league.LeagueDetailActivity " + league.getString("nbr"), tapFirst(saved, list, "activityNbr"));
	}

	@Test
	public void myPointsPerSport() throws Exception {
		add(store.table("integral"), "userNbr", me, "sportsTypeNbr", "FOOTBALL", "sportsTypeName", "Football",
				"integralMatchCustomName", "City cup", "integral", 12);
		Activity sports = mineRow(R.id.ll_integral);
		ListView list = loaded(sports, R.id.list_view);
		assertEquals("Football", row(list, 0, R.id.category_name));
		// Taps the Football row to open its points list.
		list.performItemClick(null, 0, 0);
		Activity points = next(sports);
		// The integral of 12 is shown as the text "12".
		assertEquals("12", row(loaded(points, R.id.list_view), 0, R.id.tv_integral));
	}
}
