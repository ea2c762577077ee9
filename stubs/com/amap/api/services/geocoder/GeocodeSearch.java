// Stand-in for AMap's geocoding service: a reverse geocode answers from its input and the stand-ins' place table
// (RegeocodeAddress), on the main thread like the service's answer.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GeocodeSearch {
	public interface OnGeocodeSearchListener {
		void onGeocodeSearched(GeocodeResult result, int rCode);

		void onRegeocodeSearched(RegeocodeResult result, int rCode);
	}

	private OnGeocodeSearchListener listener;

	public GeocodeSearch(Context context) {
	}

	public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
		this.listener = listener;
	}

	public void getFromLocationAsyn(RegeocodeQuery query) {
		final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(query.point));
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) {
				listener.onRegeocodeSearched(result, 0);
			}
		});
	}
}
