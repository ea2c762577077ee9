// Stand-in for Baidu's geocoder: it answers from its input and the stand-ins' place table (PlaceTable): an address is found
// at the centre of the place it names (none named: not found), a point gets the region of its nearest district; answers come
// on the main thread.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.belvivex.funball.places.PlaceTable;

public class GeoCoder {
	private OnGetGeoCoderResultListener listener;

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public void geocode(GeoCodeOption option) {
		PlaceTable place = PlaceTable.find(option.address);
		final GeoCodeResult result = new GeoCodeResult(place == null ? null : new LatLng(place.latitude, place.longitude));
		new Handler(Looper.getMainLooper()).post(() -> listener.onGetGeoCodeResult(result));
	}

	public void reverseGeoCode(ReverseGeoCodeOption option) {
		final ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location);
		new Handler(Looper.getMainLooper()).post(() -> listener.onGetReverseGeoCodeResult(result));
	}
}
