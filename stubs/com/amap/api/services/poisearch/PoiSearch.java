// Stand-in for AMap's POI search: it answers from its input and the stand-ins' place table (PlaceTable): the place the
// keyword names, at its centre; when it names none, nothing is found.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.belvivex.funball.places.PlaceTable;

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
		PlaceTable place = PlaceTable.find(query.keyword);
		if (place != null) {
			pois.add(new PoiItem(new LatLonPoint(place.latitude, place.longitude), place.name()));
		}
		final PoiResult result = new PoiResult(query, pois);
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) {
				listener.onPoiSearched(result, 0);
			}
		});
	}
}
