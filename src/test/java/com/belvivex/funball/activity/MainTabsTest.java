package com.belvivex.funball.activity;

import static com.belvivex.funball.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;
import com.belvivex.funball.Gateway;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.appoint.AppointDetailActivity;
import com.belvivex.funball.activity.found.FoundBattleActivity;
import com.belvivex.funball.activity.league.LeagueChoiceActivity;
import com.belvivex.funball.activity.league.LeagueDetailActivity;
import com.belvivex.funball.activity.login.LoginActivity;
import com.belvivex.funball.login.Screens;
import com.belvivex.funball.model.ActivityDetail;
import com.belvivex.funball.user.UserSession;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

	@Before
	public void start() {
		Screens.freshProcess();
		UserSession.getInstance().setLocation(new LatLng(30.2741, 120.1551)); // the fix at West Lake
	}

	private static JSONObject activity(String nbr, String type, String name) throws Exception {
		JSONObject a = new JSONObject().put("nbr", nbr).put("activityTypeNbr", type).put("activityName", name);
		Gateway.get().store.table("activity").add(a);
		return a;
	}

	private static ListView loaded(MainActivity a, int id) {
		waitFor(() -> a.findViewById(id) != null && ((ListView) a.findViewById(id)).getCount() > 2);
		return a.findViewById(id);
	}

	/** The distance a list row shows. */
	private static String distance(ListView list, int row) {
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.row_distance)).getText().toString();
	}

	private static String next(android.app.Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void leagueTabListsLeagues() throws Exception {
		activity("L-cup", "LEAGUE_BALL", "City cup").put("lat", 30.2768).put("lng", 120.1551);
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		a.findViewById(R.id.tab_match).performClick();
		ListView list = loaded(a, R.id.lv_list);
		int row = list.getCount() - 2;
		assertEquals("0.30km", distance(list, row));
		list.performItemClick(null, row, 0);
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(LeagueDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("L-cup", detail.getStringExtra("activityNbr"));
	}

	@Test
	public void homeSearchFindsAnAppointment() throws Exception {
		activity("A-run", "APPOINT_BALL", "Morning run").put("latitude", 30.2768).put("longitude", 120.1551);
		activity("A-swim", "APPOINT_BALL", "Evening swim");
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		a.findViewById(R.id.layout_h_title_search_bar).performClick();
		EditText search = a.findViewById(R.id.edit_h_search);
		search.setText("Morning run");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		ListView list = loaded(a, R.id.lv_h_activitys);
		assertEquals(1 + 2 + 1, list.getCount());
		assertEquals("0.30km", distance(list, 2));
		list.performItemClick(null, 1, 0); // the search header row
		assertNull(shadowOf(a).getNextStartedActivity());
		list.performItemClick(null, 2, 0);
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(AppointDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("A-run", detail.getStringExtra("activityNbr"));
	}

	@Test
	public void discoverAndMeTabsOpenTheirScreens() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		a.findViewById(R.id.tab_discovery).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		a.findViewById(R.id.ll_battle).performClick();
		assertEquals(FoundBattleActivity.class.getName(), next(a));
		a.findViewById(R.id.tab_me).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, a.findViewById(R.id.ll_login_prompt).getVisibility());
		a.findViewById(R.id.ll_login).performClick();
		assertEquals(LoginActivity.class.getName(), next(a));
	}

	@Test
	public void meTabAndPublishOfferTheKindsOfActivity() throws Exception {
		Screens.login("13730000001", "pw");
		UserSession.getInstance().loadState().nickName = "Pat";
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		a.findViewById(R.id.tab_me).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Pat", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
		a.findViewById(R.id.tab_publish).performClick();
		Intent publish = shadowOf(a).getNextStartedActivity();
		PublishActivity p = Robolectric.buildActivity(PublishActivity.class, publish).setup().get();
		p.findViewById(R.id.button_subject_free_league).performClick();
		Intent choice = shadowOf(p).getNextStartedActivity();
		assertEquals(LeagueChoiceActivity.class.getName(), choice.getComponent().getClassName());
		assertEquals("freeLeague", choice.getStringExtra("SubActivityType"));
		assertTrue(p.isFinishing());
	}

	@Test
	public void chooseACityForTheHomeList() throws Exception {
		activity("A-city", "APPOINT_BALL", "City walk").put("province", "广东省").put("city", "广州市");
		activity("A-away", "APPOINT_BALL", "Lake walk").put("province", "浙江省").put("city", "杭州市");
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		main.get().findViewById(R.id.layout_h_city).performClick();
		CityListActivity a = Robolectric.buildActivity(CityListActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
		((EditText) a.findViewById(R.id.search_filter)).setText("广州");
		ListView list = a.findViewById(R.id.city_list);
		assertTrue(list.getAdapter().getCount() > 0);
		list.performItemClick(null, 0, 0);
		assertTrue(a.isFinishing());
		Screens.answered("queryHomeDetail", () -> main.pause().resume());
		ListView games = loaded(main.get(), R.id.lv_h_activitys);
		assertEquals("广州", ((TextView) main.get().findViewById(R.id.txtview_h_city)).getText().toString());
		assertTrue(games.getCount() > games.getHeaderViewsCount() + games.getFooterViewsCount());
		for (int i = games.getHeaderViewsCount(); i < games.getCount() - games.getFooterViewsCount(); i++) {
			assertTrue(Gateway.get().store.find("activity", "nbr", ((ActivityDetail) games.getItemAtPosition(i)).nbr).optString("city").contains("广州"));
		}
	}
}
