// Stand-in for Baidu's map controller: keeps the centre and the markers (icon views on the MapView);
// a click (or long click) on the map view is reported as one at the map's centre.
package com.baidu.mapapi.map;

import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	public interface OnMapLongClickListener {
		void onMapLongClick(LatLng point);
	}

	private final MapView view;
	private final List<View> markers = new ArrayList<View>();
	private LatLng centre = new LatLng(0, 0);

	BaiduMap(MapView view) {
		this.view = view;
	}

	// the stand-in draws no location layer
	public void setMyLocationEnabled(boolean enabled) {}

	public void setMyLocationData(MyLocationData data) {}

	public void setOnMapClickListener(OnMapClickListener listener) {
		view.setOnClickListener(v -> listener.onMapClick(centre));
	}

	public void setOnMapLongClickListener(OnMapLongClickListener listener) {
		view.setOnLongClickListener(v -> {
			listener.onMapLongClick(centre);
			return true;
		});
	}

	/**
	 * The centre changes at once here; Baidu's map animates to it.
	 */
	public void animateMapStatus(MapStatusUpdate update) {
		centre = update.target;
	}

	public void addOverlay(MarkerOptions options) {
		ImageView icon = new ImageView(view.getContext());
		icon.setImageResource(options.icon.resId);
		markers.add(icon);
		view.addView(icon);
	}

	public void clear() {
		for (View marker : markers) {
			view.removeView(marker);
		}
		markers.clear();
	}
}
