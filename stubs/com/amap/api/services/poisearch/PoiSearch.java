// Stand-in for AMap's POI search: it has no place data, so it answers from its input: the keyword as a place
// at the device's fix (the one set on LocationManagerProxy); with no fix set it finds nothing.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
	public interface OnPoiSearchListener {
		void onPoiSearched(PoiResult result, int rCode);

		void onPoiItemDetailSearched(PoiItemDetail detail, int rCode);
	}

	public static class Query {
		final String keyword;

		public Query(String keyword, String category, String city) {
			this.keyword = keyword;
		}

		// one page of at most one place is all the stand-in finds
		public void setPageSize(int size) {}

		public void setPageNum(int num) {}
	}

	private final Query query;
	private OnPoiSearchListener listener;

	public PoiSearch(Context context, Query query) {
		this.query = query;
	}

	public void setOnPoiSearchListener(OnPoiSearchListener listener) {
		this.listener = listener;
	}

	public void searchPOIAsyn() {
		ArrayList<PoiItem> pois = new ArrayList<PoiItem>();
		AMapLocation at = LocationManagerProxy.getFix();
		if (at != null) {
			pois.add(new PoiItem(new LatLonPoint(at.getLatitude(), at.getLongitude()), query.keyword));
		}
		final PoiResult result = new PoiResult(query, pois);
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) {
				listener.onPoiSearched(result, 0);
			}
		});
	}
}
