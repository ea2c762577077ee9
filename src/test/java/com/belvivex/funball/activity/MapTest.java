package com.belvivex.funball.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.belvivex.funball.R;
import com.belvivex.funball.bean.Place;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

	@After
	public void noFix() {
		LocationClient.setFix(null);
	}

	private static MapActivity search(String address) {
		MapActivity a = Robolectric.buildActivity(MapActivity.class).setup().get();
		((EditText) a.findViewById(R.id.et_input_address)).setText(address);
		a.findViewById(R.id.btn_search).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	@Test
	public void searchedPlaceIsHandedBack() {
		LocationClient.setFix(new BDLocation(30.25, 120.16));
		MapActivity a = search("West Lake");
		assertEquals("30.25,120.16", ((EditText) a.findViewById(R.id.et_input_address)).getText().toString());
		a.findViewById(R.id.title_other).performClick();
		assertEquals(0x6f, shadowOf(a).getResultCode());
		Place place = (Place) shadowOf(a).getResultIntent().getSerializableExtra("LocationBean");
		assertEquals(30.25, place.latitude, 1e-9);
		assertEquals("30.25,120.16", place.district);
		assertTrue(a.isFinishing());
	}

	@Test
	public void unknownAddressIsReported() {
		MapActivity a = search("Nowhere");
		assertEquals(a.getString(R.string.hint_address_not_found), ShadowToast.getTextOfLatestToast());
	}
}
