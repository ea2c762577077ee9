// Stand-in for Baidu's location client: there is no device to locate, so on start it reports the fix the run set
// (setFix, e.g. by a test or the start) to its listeners; with none set it reports nothing.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private static BDLocation fix;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public static void setFix(BDLocation location) {
		fix = location;
	}

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	/**
	 * Ignored here; Baidu's client applies them, such as scan span.
	 */
	public void setLocOption(LocationClientOption option) {}

	public void start() {
		started = true;
		final BDLocation at = fix;
		if (at != null) {
			new Handler(Looper.getMainLooper()).post(() -> {
				for (BDLocationListener listener : listeners) {
					if (started) {
						listener.onReceiveLocation(at);
					}
				}
			});
		}
	}

	public void stop() {
		started = false;
	}
}
