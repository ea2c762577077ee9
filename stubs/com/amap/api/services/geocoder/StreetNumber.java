// Stand-in for AMap's StreetNumber: the stand-in knows no streets.
package com.amap.api.services.geocoder;

public class StreetNumber {
	public String getStreet() {
		return "";
	}

	public String getNumber() {
		return "";
	}
}
