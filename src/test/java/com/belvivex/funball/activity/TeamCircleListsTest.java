/*
 * Checks two team-circle list screens: the dynamics list built from a team's album rows, and the
 * member list built from a comma-separated string of user numbers. Each test seeds the gateway
 * store, launches the screen with one intent extra and waits for its list adapter. It then asserts
 * the row count and the intent that a row click starts.
 */
package com.belvivex.funball.activity;

import static com.belvivex.funball.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.belvivex.funball.Gateway;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.appoint.AppointDetailActivity;
import com.belvivex.funball.activity.mine.MyUserInfoActivity;
import com.belvivex.funball.gateway.GatewayStandIn.Store;
import com.belvivex.funball.gateway.UserCodes;
import com.belvivex.funball.login.Screens;
import com.belvivex.funball.model.TeamMember;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TeamCircleListsTest {

	/**
	 * Tests seed rows into this store, which the screens read through Gateway.
	 */
	private final Store store = Gateway.get().store;

	@Before
	public void start() {
		Screens.freshProcess();
	}

	/**
	 * The list's adapter is set only after the screen's data arrives, so callers wait for it
	 * before counting rows.
	 */
	private static ListView loaded(android.app.Activity a) {
		ListView list = a.findViewById(R.id.listview);
		waitFor(() -> list.getAdapter() != null);
		return list;
	}

	@Test
	public void teamDynamicsListOpensTheActivityOfAPhoto() throws Exception {
		// Only the first photo has a type and an activityNbr; the second still counts as a row.
		store.table("album").add(new JSONObject().put("belongsNbr", "T-dyn").put("nbr", "P-1").put("thumbnailAddress", "1.jpg")
				.put("type", "约球").put("activityNbr", "A-9"));
		store.table("album").add(new JSONObject().put("belongsNbr", "T-dyn").put("nbr", "P-2").put("thumbnailAddress", "2.jpg"));
		TeamCircleDynamicListActivity a = Robolectric.buildActivity(TeamCircleDynamicListActivity.class,
				new Intent().putExtra("teamNbr", "T-dyn")).setup().get();
		ListView list = loaded(a);
		assertEquals(2, list.getCount());
		// Position 0 is the photo linked to A-9, so the click opens the appointment detail screen
		// for it.
		list.performItemClick(null, 0, 0);
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(AppointDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("A-9", detail.getStringExtra("activityNbr"));
	}

	@Test
	public void memberListShowsEachMemberAndOpensTheirPage() throws Exception {
		JSONObject ann = UserCodes.addPhoneUser(store, "13740000001", "pw").put("nickName", "Ann");
		JSONObject bob = UserCodes.addPhoneUser(store, "13740000002", "pw").put("nickName", "Bob");
		TeamCircleMemberListActivity a = Robolectric.buildActivity(TeamCircleMemberListActivity.class,
				new Intent().putExtra("mensNbr", ann.getString("userNbr") + "," + bob.getString("userNbr"))).setup().get();
		ListView list = loaded(a);
		assertEquals(2, list.getCount());
		assertEquals("Bob", ((TeamMember) list.getItemAtPosition(1)).nickName);
		list.performItemClick(null, 1, 0);
		Intent page = shadowOf(a).getNextStartedActivity();
		assertEquals(MyUserInfoActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(bob.getString("userNbr"), page.getStringExtra("userNbr"));
	}
}
