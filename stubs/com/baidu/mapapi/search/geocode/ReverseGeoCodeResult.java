// Stand-in for Baidu's ReverseGeoCodeResult: the point, and its address parts: the region of the place table's nearest
// district (PlaceTable); the stand-in knows no streets, so the street is the point itself.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.belvivex.funball.places.PlaceTable;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
	public static class AddressComponent {
		public String province;
		public String city;
		public String district;
		public String street;
		public String streetNumber = "";
	}

	private final LatLng location;
	private final AddressComponent address = new AddressComponent();

	ReverseGeoCodeResult(LatLng location) {
		this.location = location;
		PlaceTable place = PlaceTable.nearest(location.latitude, location.longitude);
		address.province = place.province;
		address.city = place.city;
		address.district = place.district;
		address.street = location.latitude + "," + location.longitude;
	}

	public LatLng getLocation() {
		return location;
	}

	public AddressComponent getAddressDetail() {
		return address;
	}

	/**
	 * Always empty here; Baidu's result lists the POIs near the point.
	 */
	public List<PoiInfo> getPoiList() {
		return new ArrayList<PoiInfo>();
	}
}
