// Stand-in for Baidu's GeoCodeOption: the address to find (the city narrows nothing in the stand-in's small place table).
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {
	String address;

	public GeoCodeOption address(String address) {
		this.address = address;
		return this;
	}

	public GeoCodeOption city(String city) {
		return this;
	}
}
