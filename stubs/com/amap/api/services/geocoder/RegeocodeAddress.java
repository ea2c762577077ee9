// Stand-in for AMap's RegeocodeAddress: only the formatted address is known; region, street and places are empty.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {
	private final String formatAddress;

	RegeocodeAddress(String formatAddress) {
		this.formatAddress = formatAddress;
	}

	public String getFormatAddress() {
		return formatAddress;
	}

	public String getProvince() {
		return "";
	}

	public String getCity() {
		return "";
	}

	public String getDistrict() {
		return "";
	}

	public String getTownship() {
		return "";
	}

	public StreetNumber getStreetNumber() {
		return new StreetNumber();
	}

	public List<PoiItem> getPois() {
		return new ArrayList<PoiItem>();
	}
}
