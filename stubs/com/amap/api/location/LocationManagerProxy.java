// Stand-in for AMap's location client: there is no device to locate, so it reports the fix the run set
// (setFix, e.g. by a test or the start) to the listener that asks for updates; with none set it reports nothing.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LocationManagerProxy {
	private static AMapLocation fix;
	private AMapLocationListener listener;

	public static void setFix(AMapLocation location) {
		fix = location;
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy();
	}

	public void requestLocationData(String provider, long minTime, float minDistance, final AMapLocationListener l) {
		listener = l;
		final AMapLocation at = fix;
		if (at != null) {
			// Reports once and ignores minTime and minDistance, unlike AMap, which keeps sending
			// updates.
			new Handler(Looper.getMainLooper()).post(() -> {
				if (listener == l) {
					l.onLocationChanged(at);
				}
			});
		}
	}

	public void removeUpdates(AMapLocationListener l) {
		if (listener == l) {
			listener = null;
		}
	}

	public void destroy() {
		listener = null;
	}
}
