/*
 * Tests the map home screen with a faked location. Before each test, LocationManagerProxy.setFix
 * injects an AMapLocation at a test-specific latitude, and @After clears it again. start logs in,
 * optionally sets a nickname, saves the same location and builds MainMapActivity. seedActivity
 * places activities relative to that latitude. The map view's child count serves as the visible
 * marker count. Tests cover markers, sport and time filters, address search, the nearby list, the
 * nickname prompt and partner search, the side menu with its message badge, and the shortcuts
 * shown when logged out.
 */
package com.belvivex.funball.v2;

import static com.belvivex.funball.login.Screens.text;
import static com.belvivex.funball.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.MapView;
import com.belvivex.funball.Gateway;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.MessageListActivity;
import com.belvivex.funball.activity.login.LoginActivity;
import com.belvivex.funball.activity.v2.ActivityDetailActivity;
import com.belvivex.funball.activity.v2.ActivityListActivity;
import com.belvivex.funball.activity.v2.AddressSearchActivity;
import com.belvivex.funball.activity.v2.FindPersonListActivity;
import com.belvivex.funball.activity.v2.MainMapActivity;
import com.belvivex.funball.activity.v2.MatchActivity;
import com.belvivex.funball.activity.v2.UserInviteActivity;
import com.belvivex.funball.bean.Tally;
import com.belvivex.funball.gateway.UserCodes;
import com.belvivex.funball.login.Screens;
import com.belvivex.funball.model.ActivityBrief;
import com.belvivex.funball.model.SportsRecord;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.user.prefs.UserPrefs;
import com.amap.api.maps2d.model.LatLng;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMapTest {

	/**
	 * Static, and only start increments it. It sets both the login phone number and the latitude
	 * of the next test.
	 */
	private static int phones;
	private JSONObject me;
	private double lat;
	/**
	 * The controller is kept so that sideMenuAndMessageBadge can pause and resume the map screen.
	 */
	private ActivityController<MainMapActivity> map;

	@After
	public void noFix() {
		// Clearing the static fix stops a location from one test leaking into later tests.
		LocationManagerProxy.setFix(null);
	}

	@Before
	public void setUp() throws Exception {
		Screens.freshProcess();
		// phones is 0 for the first test that logs in, which gives -60, then -58, and so on. Each
		// test that calls start therefore works two degrees away from the one before.
		lat = -60 + 2 * phones;
		LocationManagerProxy.setFix(new AMapLocation(lat, 120.15, "浙江", "杭州", "西湖"));
	}

	private MainMapActivity start(String nick) throws Exception {
		me = Screens.login("138200000" + (phones++), "pw");
		if (nick != null) {
			me.put("nickName", nick);
			// The nickname is set both on the stored user JSON and on the session state, which is
			// what the screen reads.
			UserSession.getInstance().loadState().nickName = nick;
		}
		// The saved location matches the injected fix, so the map starts at the seeded latitude.
		UserPrefs.saveLocation(new LatLng(lat, 120.15));
		return (map = Robolectric.buildActivity(MainMapActivity.class).setup()).get();
	}

	/**
	 * dLat is added to the current latitude in degrees. One degree is about 111 km and 0.01 is
	 * about 1 km.
	 */
	private void seedActivity(String nbr, String sport, double dLat) throws Exception {
		Gateway.get().store.table("activity").add(new JSONObject().put("nbr", nbr).put("activityTypeNbr", "APPOINT_BALL").put("sportsTypeNbr", sport)
				.put("activityName", nbr + " game").put("activityEndTime", "2099-01-01 10:00:00").put("latitude", lat + dLat).put("longitude", 120.15));
	}

	/**
	 * Each child of the map view is counted as one marker. The helper waits until the count
	 * matches.
	 */
	private static ViewGroup markers(MainMapActivity a, int count) {
		ViewGroup map = (ViewGroup) a.findViewById(R.id.map);
		waitFor(() -> map.getChildCount() == count);
		return map;
	}


	@Test
	public void markersAroundTheMapOpenTheirActivity() throws Exception {
		seedActivity("A-near", "RUN", 0.01);
		seedActivity("A-far", "RUN", 1);
		MainMapActivity a = start("Me");
		// The location button re-queries around the current fix. Only the activity 0.01 degrees
		// away gets a marker, and the one a full degree away does not.
		a.findViewById(R.id.location_icon).performClick();
		ViewGroup map = markers(a, 1);
		assertEquals(1, map.getChildCount());
		map.getChildAt(0).performClick();
		((ViewGroup) map.getChildAt(1).findViewById(R.id.match_holder)).getChildAt(0).performClick();
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("A-near", detail.getStringExtra("activityNbr"));
	}

	@Test
	public void pickTheSportAndTimeAndTheMarkersFollow() throws Exception {
		seedActivity("A-badminton", "BADMINTON", 0);
		MainMapActivity a = Screens.answered("queryActivityInfo", () -> start("Me"));
		Screens.answered("queryActivityInfo", () -> a.findViewById(R.id.location_icon).performClick());
		// Before a sport is picked, the seeded badminton activity at the user's own position shows
		// no marker.
		markers(a, 0);
		a.findViewById(R.id.category_icon).performClick();
		// The sport popup's content is a ListView of Tally items, matched by label against the
		// sport key.
		ListView sports = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		for (int i = 0; i < sports.getAdapter().getCount(); i++) {
			if ("BADMINTON".equals(((Tally) sports.getAdapter().getItem(i)).label)) {
				// getView builds a fresh row, and the click goes to its layout_row because that is
				// where the row's click handler sits.
				sports.getAdapter().getView(i, null, sports).findViewById(R.id.layout_row).performClick();
			}
		}
		assertEquals(1, markers(a, 1).getChildCount());
		// Picking badminton updates both the markers and the action label.
		assertEquals("我要羽毛球", text(a, R.id.action_text));
		a.findViewById(R.id.time_button).performClick();
		PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Pressing OK on the time picker without changing it gives the default two hours.
		picker.getContentView().findViewById(R.id.time_picker_ok).performClick();
		assertEquals("2小时", text(a, R.id.match_count_text));
	}

	/**
	 * Opens address search from the map, checks which screen was started, builds it and types the
	 * query. The query is not submitted.
	 */
	private static AddressSearchActivity addressSearch(MainMapActivity a, String typed) {
		a.findViewById(R.id.address_button).performClick();
		Intent search = shadowOf(a).getNextStartedActivity();
		assertEquals(AddressSearchActivity.class.getName(), search.getComponent().getClassName());
		AddressSearchActivity s = Robolectric.buildActivity(AddressSearchActivity.class, search).setup().get();
		((EditText) s.findViewById(R.id.search_input)).setText(typed);
		return s;
	}

	@Test
	public void searchACityAndMoveTheMapThere() throws Exception {
		MainMapActivity a = start("Me");
		AddressSearchActivity s = addressSearch(a, "杭州");
		ListView tips = (ListView) s.findViewById(R.id.list_view);
		// Typing the city name yields exactly one tip.
		waitFor(() -> tips.getAdapter() != null && tips.getAdapter().getCount() == 1);
		tips.performItemClick(null, 0, 0);
		waitFor(s::isFinishing);
		// Choosing the tip finishes the search with result code 11, and that result is delivered
		// back to the map by hand.
		assertEquals(11, shadowOf(s).getResultCode());
		shadowOf(a).receiveResult(s.getIntent(), 11, shadowOf(s).getResultIntent());
		waitFor(() -> text(a, R.id.address_text).equals("西湖区"));
		// The camera target moves to the tip's latitude (checked to within 1e-9), and the address
		// label shows the district.
		assertEquals(30.2741, ((MapView) a.findViewById(R.id.map)).getMap().getCameraPosition().target.latitude, 1e-9);
		assertEquals("西湖区", text(a, R.id.address_text));
	}

	@Test
	public void anUnknownPlaceIsNotFound() throws Exception {
		AddressSearchActivity s = addressSearch(start("Me"), "Nowhere");
		// Calling onEditorAction directly submits the typed text. Idling the main looper lets the
		// not-found toast appear.
		s.onEditorAction(null, 0, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(s.getString(R.string.location_notfound), ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ListView) s.findViewById(R.id.list_view)).getAdapter().getCount());
	}

	@Test
	public void openAnActivityFromTheNearbyList() throws Exception {
		seedActivity("A-list", "RUN", 0);
		MainMapActivity a = start("Me");
		a.findViewById(R.id.location_icon).performClick();
		markers(a, 1);
		// match_view opens the nearby activity list.
		a.findViewById(R.id.match_view).performClick();
		Intent list = shadowOf(a).getNextStartedActivity();
		ActivityListActivity l = Robolectric.buildActivity(ActivityListActivity.class, list).setup().get();
		ListView rows = (ListView) l.findViewById(R.id.list_view);
		// The row is found by activityNbr, so the test does not depend on the list's order.
		for (int i = 0; i < rows.getCount(); i++) {
			if ("A-list".equals(((ActivityBrief) rows.getItemAtPosition(i)).activityNbr)) {
				rows.performItemClick(null, i, 0);
			}
		}
		assertEquals("A-list", shadowOf(l).getNextStartedActivity().getStringExtra("activityNbr"));
	}

	@Test
	public void setANicknameThenFindPartners() throws Exception {
		JSONObject other = UserCodes.addPhoneUser(Gateway.get().store, "13999999999", "pw").put("nickName", "Bob");
		// The other user's RUN match is 0.01 degrees east of the logged-in user.
		Gateway.get().store.table("match").add(new JSONObject().put("creatorNbr", other.get("userNbr")).put("sportsTypeNbr", "RUN")
				.put("latitude", lat).put("longitude", 120.16).put("updateTime", "2024-01-01 10:00:00"));
		// With no nickname, the first action click asks for one before any partner search.
		MainMapActivity a = start(null);
		a.findViewById(R.id.location_icon).performClick();
		markers(a, 0);
		a.findViewById(R.id.action_button).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		// OK with an empty input leaves the dialog showing.
		d.findViewById(R.id.ok_button).performClick();
		assertTrue(d.isShowing());
		((EditText) d.findViewById(R.id.input_text)).setText("Runner");
		d.findViewById(R.id.ok_button).performClick();
		// Saving the nickname updates both the session state and the stored user JSON.
		waitFor(() -> "Runner".equals(UserSession.getInstance().loadState().nickName));
		assertEquals("Runner", me.optString("nickName"));
		// With a nickname set, the same button opens the partner list.
		a.findViewById(R.id.action_button).performClick();
		Intent find = shadowOf(a).getNextStartedActivity();
		FindPersonListActivity f = Robolectric.buildActivity(FindPersonListActivity.class, find).setup().get();
		ListView rows = (ListView) f.findViewById(R.id.listView);
		waitFor(() -> rows.getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
		// Only data rows are scanned, skipping the header and footer views.
		for (int i = rows.getHeaderViewsCount(); i < rows.getCount() - rows.getFooterViewsCount(); i++) {
			if (other.getString("userNbr").equals(((SportsRecord) rows.getItemAtPosition(i)).userNbr)) {
				rows.performItemClick(null, i, 0);
			}
		}
		Intent invite = shadowOf(f).getNextStartedActivity();
		assertEquals(UserInviteActivity.class.getName(), invite.getComponent().getClassName());
		assertEquals(other.getString("userNbr"), invite.getStringExtra("userNbr"));
		// The invite intent carries the chosen user and the RUN sport from that user's match.
		assertEquals("RUN", invite.getStringExtra("sportsTypeNbr"));
	}

	@Test
	public void sideMenuAndMessageBadge() throws Exception {
		MainMapActivity a = start("Me");
		a.findViewById(R.id.side_menu_icon).performClick();
		assertEquals("Me", text(a, R.id.txtview_p_name));
		a.findViewById(R.id.txtview_p_my_match).performClick();
		assertEquals(MatchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// With no unread messages, the icon uses the plain message drawable.
		assertEquals(R.drawable.msg_drawable, shadowOf(a.findViewById(R.id.message_icon).getBackground()).getCreatedFromResId());
		// This unread CHAT makes the icon switch to new_msg_drawable once the map resumes.
		Gateway.get().store.table("message").add(new JSONObject().put("senderNbr", "U-x").put("receiverNbr", me.get("userNbr")).put("key", "CHAT")
				.put("title", "x").put("content", new JSONObject().put("content", "hi").toString()).put("createTime", "2024-01-01 10:00:00")
				.put("isRead", false));
		a.findViewById(R.id.message_icon).performClick();
		Intent messages = shadowOf(a).getNextStartedActivity();
		assertEquals(MessageListActivity.class.getName(), messages.getComponent().getClassName());
		ActivityController<MessageListActivity> m = Robolectric.buildActivity(MessageListActivity.class, messages).setup();
		ListView rows = (ListView) m.get().findViewById(R.id.listview);
		waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
		// Stopping the message list and then pausing and resuming the map refreshes the badge.
		m.pause().stop();
		map.pause().resume();
		assertEquals(R.drawable.new_msg_drawable, shadowOf(a.findViewById(R.id.message_icon).getBackground()).getCreatedFromResId());
		// The first back press shows a toast asking for a second press instead of leaving.
		a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loggedOutShortcutsAskForLogin() throws Exception {
		// With no login, the send-mission shortcut and the action button both start LoginActivity.
		MainMapActivity a = Robolectric.buildActivity(MainMapActivity.class).setup().get();
		a.findViewById(R.id.layout_p_send_mission).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		a.findViewById(R.id.action_button).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
