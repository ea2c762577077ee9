package com.belvivex.funball.v2;

import static com.belvivex.funball.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.LocationManagerProxy;
import com.belvivex.funball.Gateway;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.v2.ActivityDetailActivity;
import com.belvivex.funball.activity.v2.MainMapActivity;
import com.belvivex.funball.login.Screens;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMapTest {

	private static int phones;

	@Before
	public void logIn() throws Exception {
		Screens.freshProcess();
		Screens.login("138200000" + (phones++), "pw");
		LocationManagerProxy.setFix(new AMapLocation(30.25, 120.15, "浙江", "杭州", "西湖"));
	}

	private static JSONObject seedActivity(String nbr, String sport, double lat) throws Exception {
		JSONObject a = new JSONObject().put("nbr", nbr).put("activityTypeNbr", "APPOINT_BALL").put("sportsTypeNbr", sport)
				.put("activityName", nbr + " game").put("activityEndTime", "2099-01-01 10:00:00").put("latitude", lat).put("longitude", 120.15);
		Gateway.get().store.table("activity").add(a);
		return a;
	}

	@Test
	public void markersAroundTheMapOpenTheirActivity() throws Exception {
		seedActivity("A-near", "RUN", 30.26);
		seedActivity("A-far", "RUN", 35.0);
		MainMapActivity a = Robolectric.buildActivity(MainMapActivity.class).setup().get();
		a.findViewById(R.id.location_icon).performClick();
		ViewGroup map = (ViewGroup) a.findViewById(R.id.map);
		waitFor(() -> map.getChildCount() == 1);
		assertEquals(1, map.getChildCount());
		map.getChildAt(0).performClick();
		ViewGroup window = (ViewGroup) map.getChildAt(1).findViewById(R.id.match_holder);
		window.getChildAt(0).performClick();
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("A-near", detail.getStringExtra("activityNbr"));
	}
}
