/*
 * Drives the address-search screen under Robolectric. The search helper types an address, clicks
 * search and drains the main looper before returning, so the lookup's result is on screen when the
 * test reads it. One test reaches the screen through the team-creation screen's region field and
 * routes the chosen place back to that screen. The other test checks the toast shown when no place
 * matches.
 */
package com.belvivex.funball.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.team.TeamCreateActivity;
import com.belvivex.funball.model.SportsRanking;
import com.belvivex.funball.view.LocationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

	/**
	 * The intent is a parameter so a test can open the screen with the exact intent another screen
	 * started for a result. Idling the main looper lets the asynchronous lookup post its answer
	 * before the caller reads fields or toasts.
	 */
	private static MapActivity search(Intent intent, String address) {
		MapActivity a = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
		((EditText) a.findViewById(R.id.et_input_address)).setText(address);
		a.findViewById(R.id.btn_search).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	@Test
	public void aDistrictSearchedIsHandedBackWithItsRegion() {
		TeamCreateActivity create = Robolectric.buildActivity(TeamCreateActivity.class, new Intent().putExtra("sportsType", new SportsRanking())).setup().get();
		create.findViewById(R.id.location_region).performClick();
		// The map screen is built from this started intent, so the same intent can later be paired
		// with its result in receiveResult.
		Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
		MapActivity a = search(pick, "西湖");
		assertEquals(30.2595, a.location.latitude, 1e-9);
		// After a match, the input holds the region text followed by latitude and longitude,
		// joined by a comma.
		assertEquals("浙江省杭州市西湖区30.2595,120.13", ((EditText) a.findViewById(R.id.et_input_address)).getText().toString());
		// The title's other button sets the result and finishes the screen; that result is then
		// delivered by hand to the creating screen.
		a.findViewById(R.id.title_other).performClick();
		assertTrue(a.isFinishing());
		shadowOf(create).receiveResult(pick, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
		LocationView place = (LocationView) create.findViewById(R.id.locationView);
		assertEquals("浙江省杭州市西湖区", ((TextView) create.findViewById(R.id.location_region)).getText().toString());
		assertEquals(120.13, place.getLatLng().longitude, 1e-9);
	}

	@Test
	public void unknownAddressIsReported() {
		MapActivity a = search(new Intent(), "Nowhere");
		assertEquals(a.getString(R.string.hint_address_not_found), ShadowToast.getTextOfLatestToast());
	}
}
