// Stand-in for Baidu's geocoder: it has no address data, so it answers from its input: an address is found at the
// device's fix (the one set on LocationClient; none set: not found), a point is named by itself; answers come on the main thread.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;

public class GeoCoder {
	private OnGetGeoCoderResultListener listener;

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public void geocode(GeoCodeOption option) {
		BDLocation at = LocationClient.getFix();
		final GeoCodeResult result = new GeoCodeResult(at == null ? null : new LatLng(at.getLatitude(), at.getLongitude()));
		new Handler(Looper.getMainLooper()).post(() -> listener.onGetGeoCodeResult(result));
	}

	public void reverseGeoCode(ReverseGeoCodeOption option) {
		final ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location);
		new Handler(Looper.getMainLooper()).post(() -> listener.onGetReverseGeoCodeResult(result));
	}
}
