/*
 * Reads the last cached fix from the system LocationManager, preferring GPS and falling back to
 * network. It computes distances with Location.distanceBetween and formats them as metres or
 * one-decimal kilometres.
 */
package com.belvivex.funball.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationUtils {

	public static Location getLastKnownLocation(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		// Returns null when neither provider has a cached fix; no new fix is requested.
		return location != null ? location : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
	}

	public static double computeDistanceMeters(double lat1, double lng1, double lat2, double lng2) {
		float[] results = new float[1];
		Location.distanceBetween(lat1, lng1, lat2, lng2, results);
		return results[0];
	}

	public static double computeDistanceKm(double lat1, double lng1, double lat2, double lng2) {
		return computeDistanceMeters(lat1, lng1, lat2, lng2) / 1000;
	}

	public static String formatDistanceKm(double km) {
		return String.format("%.1fkm", km);
	}

	// 服务端给的距离均为米
	public static String formatDistanceKm(int meters) {
		return formatDistanceKm(meters / 1000.0);
	}

	public static String formatDistanceMeters(int meters) {
		// For example, 850 gives "850m" and 1234 gives "1.2km". String.format uses the default
		// locale, so the decimal separator can vary.
		return meters < 1000 ? meters + "m" : formatDistanceKm(meters / 1000.0);
	}
}
