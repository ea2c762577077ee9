// Stand-in for AMap's RegeocodeAddress: the region of the place table's nearest district to the point (PlaceTable).
// The stand-in knows no townships or streets, so the formatted address is the region, and the one place nearby is that district.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.belvivex.funball.places.PlaceTable;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {
	private final PlaceTable place;

	RegeocodeAddress(LatLonPoint point) {
		place = PlaceTable.nearest(point.getLatitude(), point.getLongitude());
	}

	public String getFormatAddress() {
		return place.region();
	}

	public String getProvince() {
		return place.province;
	}

	public String getCity() {
		return place.city;
	}

	public String getDistrict() {
		return place.district;
	}

	public String getTownship() {
		return "";
	}

	public StreetNumber getStreetNumber() {
		return new StreetNumber();
	}

	public List<PoiItem> getPois() {
		List<PoiItem> pois = new ArrayList<PoiItem>();
		pois.add(new PoiItem(new LatLonPoint(place.latitude, place.longitude), place.district));
		return pois;
	}
}
