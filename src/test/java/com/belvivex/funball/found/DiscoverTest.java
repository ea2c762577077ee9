/*
 * Tests the discover screens: nearby users, teams and circles are each opened by tapping the row
 * that shows a given text. Three further screens are only checked for having a list view. team
 * seeds a team row directly in the store with a chosen number of member rows and a maximum. The
 * team and circle rows must then show members/most, for example 3/12. row skips header and footer
 * views, so the position it returns can go straight to performItemClick.
 */
package com.belvivex.funball.found;

import static com.belvivex.funball.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.belvivex.funball.Gateway;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.circle.CircleDetailActivity;
import com.belvivex.funball.activity.found.FoundBattleActivity;
import com.belvivex.funball.activity.found.FoundCircleActivity;
import com.belvivex.funball.activity.found.FoundLeagueActivity;
import com.belvivex.funball.activity.found.FoundRicherInviteActivity;
import com.belvivex.funball.activity.found.FoundTeamActivity;
import com.belvivex.funball.activity.found.FoundUserActivity;
import com.belvivex.funball.activity.mine.MyUserInfoActivity;
import com.belvivex.funball.activity.team.TeamDetailActivity;
import com.belvivex.funball.gateway.GatewayStandIn.Store;
import com.belvivex.funball.gateway.UserCodes;
import com.belvivex.funball.login.Screens;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

	private final Store store = Gateway.get().store;

	@Before
	public void start() throws Exception {
		Screens.freshProcess();
		Screens.login("1360000" + System.nanoTime() % 10000, "pw");
	}

	/** Waits for the list and returns the position of the row showing the text. */
	private static int row(ListView list, int textId, String text) {
		// Data rows sit between the header and footer views. The wait holds until the adapter has
		// at least one row beyond both.
		int first = list.getHeaderViewsCount();
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > first + list.getFooterViewsCount());
		for (int i = first; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			// getView with a null convertView builds a fresh row for each position, so the row's
			// text can be read without it being laid out on screen.
			if (text.equals(((TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText().toString())) {
				return i;
			}
		}
		// Returns -1 when no data row shows the text.
		return -1;
	}

	/** Taps the row showing the text and returns the screen it opens. */
	private static Intent tap(Activity a, int textId, String text) {
		ListView list = (ListView) a.findViewById(R.id.listView);
		list.performItemClick(null, row(list, textId, text), 0);
		return shadowOf(a).getNextStartedActivity();
	}

	/** The members out of the most that the row of the named team shows. */
	private static String members(Activity a, String name) {
		ListView list = (ListView) a.findViewById(R.id.listView);
		int position = row(list, R.id.item_title_text, name);
		// Rebuilds the matched row to read its member count, which the screen writes as
		// members/most.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.item_user_number)).getText().toString();
	}

	/** Adds a team with that many member rows; returns its name, made unique. */
	private String team(String name, String type, int members, int most) throws Exception {
		String nbr = store.nextNbr("T");
		// The name gets a space and the new number appended, so teams from repeated runs differ.
		// Every seeded team sits at the same latitude and longitude.
		store.table("team").add(new JSONObject().put("nbr", nbr).put("teamName", name += " " + nbr).put("teamType", type).put("maxMemberCount", most)
				.put("latitude", 30.31).put("longitude", 120.21));
		for (int i = 0; i < members; i++) {
			// Each member row gets a fresh user number; no user rows are created, so only the
			// count matters.
			store.table("teamMember").add(new JSONObject().put("teamNbr", nbr).put("userNbr", store.nextNbr("U")));
		}
		return name;
	}

	@Test
	public void discoverNearbyUsersThenOpenOne() throws Exception {
		// Strips lat from every user already in the store, so that Near is the only user that has
		// a latitude.
		for (JSONObject other : store.table("user")) {
			other.remove("lat");
		}
		// The phone is 1361 plus the nanosecond clock modulo 1000000.
		JSONObject near = UserCodes.addPhoneUser(store, "1361" + System.nanoTime() % 1000000, "pw").put("nickName", "Near")
				.put("lat", 30.3).put("lng", 120.2);
		Intent next = tap(Robolectric.buildActivity(FoundUserActivity.class).setup().get(), R.id.item_user_name, "Near");
		assertEquals(MyUserInfoActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(near.getString("userNbr"), next.getStringExtra("userNbr"));
	}

	@Test
	public void discoverTeamsThenOpenOne() throws Exception {
		String name = team("Tigers", "SPORTS", 3, 12);
		Activity a = Robolectric.buildActivity(FoundTeamActivity.class).setup().get();
		// Three member rows out of a maximum of 12 must show as 3/12.
		assertEquals("3/12", members(a, name));
		Intent next = tap(a, R.id.item_title_text, name);
		assertEquals(TeamDetailActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void discoverCirclesThenOpenOne() throws Exception {
		String name = team("Runners", "CIRCLE", 2, 8);
		Activity a = Robolectric.buildActivity(FoundCircleActivity.class).setup().get();
		assertEquals("2/8", members(a, name));
		Intent next = tap(a, R.id.item_title_text, name);
		assertEquals(CircleDetailActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void battleRichManAndLeagueScreensShowTheirLists() {
		for (Class<? extends Activity> screen : Arrays.asList(FoundBattleActivity.class, FoundRicherInviteActivity.class, FoundLeagueActivity.class)) {
			// Only checks that each screen builds and has a ListView under listView; its rows are
			// not examined.
			assertTrue(Robolectric.buildActivity(screen).setup().get().findViewById(R.id.listView) instanceof ListView);
		}
	}
}
