// Stand-in for AMap's Marker: an icon view on the MapView at a position; a click on it goes to the map's marker listener.
package com.amap.api.maps2d.model;

import android.widget.ImageView;

import com.amap.api.maps2d.AMap;

public class Marker {
	private final AMap map;
	private final ImageView icon;
	private final LatLng position;

	public Marker(AMap map, ImageView icon, LatLng position) {
		this.map = map;
		this.icon = icon;
		this.position = position;
	}

	public LatLng getPosition() {
		return position;
	}

	public void setIcon(BitmapDescriptor descriptor) {
		descriptor.showIn(icon);
	}

	public void showInfoWindow() {
		map.showInfoWindow(this);
	}

	public void remove() {
		map.removeMarker(this, icon);
	}
}
