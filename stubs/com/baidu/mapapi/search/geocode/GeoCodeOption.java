// Stand-in for Baidu's GeoCodeOption: the stand-in geocoder finds any address at the device's fix, so nothing is kept.
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {
	public GeoCodeOption address(String address) {
		return this;
	}

	public GeoCodeOption city(String city) {
		return this;
	}
}
