// Stand-in for AMap's GeocodeResult (answer to a forward geocode, which nothing asks the stand-in for).
package com.amap.api.services.geocoder;

import java.util.ArrayList;
import java.util.List;

public class GeocodeResult {
	private final List<GeocodeAddress> addresses = new ArrayList<GeocodeAddress>();

	public List<GeocodeAddress> getGeocodeAddressList() {
		return addresses;
	}
}
