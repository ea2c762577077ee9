/*
 * Location form widget: a region line built from province, city and area, an editable detail
 * address, and a coordinate that is held but not shown. Values arrive three ways: through the
 * setters, through startLocation, or from MapActivity via handleActivityResult. For the
 * MapActivity route, the hosting Activity must forward its onActivityResult. The string setters
 * turn null into "" and refresh the region line.
 */
package com.belvivex.funball.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.MapActivity;
import com.belvivex.funball.bean.Place;
import com.belvivex.funball.util.LocationUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 地点：省市区（点击到 MapActivity 选点）和可编辑的详细地址
 */
public class LocationView extends LinearLayout implements View.OnClickListener {

	/**
	 * Request code that handleActivityResult uses to recognise the map result.
	 */
	private static final int REQUEST_MAP = 0x6f;

	private final TextView regionText;
	private final EditText addressEdit;
	private String province = "", city = "", area = "";
	/**
	 * Stays (0, 0) until a map pick, startLocation or setLatLng supplies a coordinate.
	 */
	private LatLng latLng = new LatLng(0, 0);
	private View.OnClickListener clickListener;

	public LocationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		inflate(context, R.layout.view_location, this);
		regionText = (TextView) findViewById(R.id.location_region);
		addressEdit = (EditText) findViewById(R.id.location_address);
	}

	public void setLocationViewOnClickListener(View.OnClickListener listener) {
		clickListener = listener;
		// The region line becomes clickable only once a non-null listener is set. This view
		// handles the click itself so it can call the listener and then open the map.
		regionText.setOnClickListener(listener == null ? null : this);
	}

	@Override
	public void onClick(View v) {
		// The caller's listener runs first; the map is then opened, which requires getContext() to
		// be an Activity.
		clickListener.onClick(v);
		Intent intent = new Intent(getContext(), MapActivity.class);
		// The current place is passed only when a province is set, so the map can start from an
		// existing selection; the "LocationBean" key must match what MapActivity reads and
		// returns.
		if (province.length() > 0) {
			Place place = new Place();
			place.province = province;
			place.city = city;
			place.area = area;
			place.address = getAddress();
			place.latitude = latLng.latitude;
			place.longitude = latLng.longitude;
			intent.putExtra("LocationBean", place);
		}
		((Activity) getContext()).startActivityForResult(intent, REQUEST_MAP);
	}

	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request codes and a null data Intent are ignored; a matching result is expected to
		// carry the Place extra.
		if (requestCode == REQUEST_MAP && data != null) {
			Place place = (Place) data.getSerializableExtra("LocationBean");
			setProvince(place.province);
			setCity(place.city);
			setArea(place.area);
			setAddress(place.address);
			setLatLng(new LatLng(place.latitude, place.longitude));
		}
	}

	// 用最近一次定位填写地点
	public void startLocation() {
		Location location = LocationUtils.getLastKnownLocation(getContext());
		if (location == null) {
			return;
		}
		// The coordinate is stored before geocoding, so it is kept even if the address lookup
		// fails.
		setLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
		try {
			// getFromLocation blocks the calling thread on a lookup and asks for at most one
			// result, with names in Chinese locale.
			List<Address> addresses = new Geocoder(getContext(), Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
			if (addresses != null && !addresses.isEmpty()) {
				Address address = addresses.get(0);
				// Maps the admin area to province, locality to city, sub-locality to area and
				// thoroughfare to address; missing parts become "".
				setProvince(address.getAdminArea());
				setCity(address.getLocality());
				setArea(address.getSubLocality());
				setAddress(address.getThoroughfare());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static String orEmpty(String s) {
		return s == null ? "" : s;
	}

	private void showRegion() {
		// The three parts are joined with no separator.
		regionText.setText(province + city + area);
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = orEmpty(province);
		showRegion();
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = orEmpty(city);
		showRegion();
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = orEmpty(area);
		showRegion();
	}

	public String getAddress() {
		return addressEdit.getText().toString();
	}

	public void setAddress(String address) {
		addressEdit.setText(orEmpty(address));
	}

	public LatLng getLatLng() {
		return latLng;
	}

	public void setLatLng(LatLng latLng) {
		this.latLng = latLng;
	}

	public void setEtAddressEnable(boolean enable) {
		addressEdit.setEnabled(enable);
	}
}
