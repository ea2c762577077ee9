// Stand-in for AMap's UiSettings: the stand-in map draws no controls, so there is nothing to switch.
package com.amap.api.maps2d;

public class UiSettings {
	public void setZoomControlsEnabled(boolean enabled) {}

	public void setMyLocationButtonEnabled(boolean enabled) {}
}
