/*
 * Lets the user choose a place on a map and returns it as a Place. The map can be driven by an
 * address search (forward geocoding), or by tapping or long-pressing the map (reverse geocoding).
 * Each chosen point gets a single marker and updates the Place coordinates. A reverse-geocode
 * result fills the address fields and the input box. The confirm button returns the Place in the
 * "LocationBean" extra. onCreate must call initMap before initLocation, because initLocation draws
 * on baiduMap. The pause, resume and destroy callbacks forward the lifecycle to the MapView.
 */
package com.belvivex.funball.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.belvivex.funball.R;
import com.belvivex.funball.bean.Place;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.LocationUtils;

import java.util.List;

public class MapActivity extends BaseActivity implements View.OnClickListener,
        BaiduMap.OnMapClickListener, BaiduMap.OnMapLongClickListener, OnGetGeoCoderResultListener {

    private LocationClient locationClient;
    /**
     * The location client delivers position updates to this listener, which is given this
     * activity.
     */
    private MapLocationListener locationListener = new MapLocationListener(this);

    MapView mapView;
    BaiduMap baiduMap;
    private EditText addressEdit;
    private GeoCoder geoCoder;
    private TextView confirmButton;
    /**
     * The Place being edited. It comes from the "LocationBean" extra, or is a new Place when none
     * was passed, and it is the object returned on confirm.
     */
    Place location;
    boolean firstLocate = true;

    /**
     * 初始化数据
     */
    private void initLocation() {
        location = (Place) this.getIntent().getSerializableExtra("LocationBean");
        addressEdit = (EditText) this.findViewById(R.id.et_input_address);
        confirmButton = (TextView) findViewById(R.id.title_other);
        this.findViewById(R.id.btn_search).setOnClickListener(this);

        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText(R.string.confirm);
        confirmButton.setOnClickListener(this);

        if (location != null) {
            //有定位信息
            LatLng latLng = new LatLng(location.latitude, location.longitude);
            // A passed Place is drawn as a marker with its joined address only when its province
            // is set. The camera moves to its coordinates either way.
            if (!CommonUtil.isNullOrEmpty(location.province)) {
                String value = new StringBuilder()
                        .append(location.province)
                        .append(location.city)
                        .append(location.area)
                        .append(location.address).toString();
                addressEdit.setText(value);
                addressEdit.setSelection(value.length());
                placeMarker(latLng);
            }
            moveCamera(latLng);
        } else {
            location = new Place();
            //尝试使用最后位置
            Location location = LocationUtils.getLastKnownLocation(this);
            if (location != null) {
                moveCamera(new LatLng(location.getLatitude(), location.getLongitude()));
            } else {
                // These fixed coordinates are used when there is no last known location.
                moveCamera(new LatLng(30.278954, 120.187386));
            }
        }
    }

    /**
     * Clearing the overlays first keeps at most one marker on the map. Only latitude and longitude
     * are updated here; the address fields wait for the reverse-geocode result.
     */
    private void placeMarker(LatLng latLng) {
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.drawable.marker);
        MarkerOptions options = new MarkerOptions().position(latLng).icon(descriptor);
        baiduMap.clear();
        baiduMap.addOverlay(options);
        location.latitude = latLng.latitude;
        location.longitude = latLng.longitude;
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        mapView = (MapView) this.findViewById(R.id.map);
        baiduMap = mapView.getMap();

        //开启定位图层
        baiduMap.setMyLocationEnabled(true);
        //事件
        baiduMap.setOnMapLongClickListener(this);
        baiduMap.setOnMapClickListener(this);

        //定位
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener);
        LocationClientOption clientOption = new LocationClientOption();
        clientOption.setOpenGps(true);
        // Fixes are requested in the "bd09ll" coordinate type, with GPS enabled, every 1000 ms.
        clientOption.setCoorType("bd09ll");
        clientOption.setScanSpan(1000);
        locationClient.setLocOption(clientOption);
        locationClient.start();

        //设置监听
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);

        //隐藏缩放按钮
        hideZoomControls();
    }

    final void moveCamera(LatLng latLng) {
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
        baiduMap.animateMapStatus(update);
    }

    /**
     * 隐藏地图上缩放按钮区域
     */
    private void hideZoomControls() {
        // The zoom buttons are found by scanning the MapView's direct children for the first
        // ZoomControls.
        int count = mapView.getChildCount();
        View zoom = null;
        for (int i = 0; i < count; i++) {
            View child = mapView.getChildAt(i);
            if (child instanceof ZoomControls) {
                zoom = child;
                break;
            }
        }
        zoom.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search: {
                String address = addressEdit.getText().toString();
                if (!CommonUtil.isNullOrEmpty(address)) {
                    //执行地址查询
                    GeoCodeOption codeOption = new GeoCodeOption();
                    codeOption.address(address);
                    codeOption.city(address);
                    geoCoder.geocode(codeOption);
                }
            }
            break;
            case R.id.title_other: {
                //返回确认的位置信息
                Intent resultIntent = new Intent();
                resultIntent.putExtra("LocationBean", location);
                this.setResult(0x6f, resultIntent);
                this.finish();
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.map_activity);
        initMap();
        initLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client was started in initMap; it is stopped here along with the location
        // layer and the MapView.
        locationClient.stop();
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
    }

    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // A found point gets a marker and camera move, and is then reverse-geocoded so the address
        // fields match that point. No point found shows a toast.
        LatLng latLng = geoCodeResult.getLocation();
        if (latLng != null) {
            placeMarker(latLng);
            moveCamera(latLng);

            //反地址查询
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
        } else {
            DialogUtils.showToast(activityContext, R.string.hint_address_not_found);
        }
    }

    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult != null
                && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {

            //获取poi信息
            String defaultPoi = "";
            List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
            // The first POI's name is appended to the address when any POIs are returned;
            // otherwise an empty string is appended.
            if (poiList != null && poiList.size() > 0) {
                defaultPoi = poiList.get(0).name;
            }

            ReverseGeoCodeResult.AddressComponent component = reverseGeoCodeResult.getAddressDetail();
            if (component != null) {
                //组装信息
                String address = new StringBuilder()
                        .append(component.province)
                        .append(component.city)
                        .append(component.district)
                        .append(component.street)
                        .append(component.streetNumber)
                        .append(defaultPoi).toString();
                addressEdit.setText(address);
                addressEdit.setSelection(address.length());

                LatLng latLng = reverseGeoCodeResult.getLocation();
                //地址信息
                location.province = component.province;
                location.city = component.city;
                location.area = component.district;
                location.address = new StringBuilder()
                        .append(component.street)
                        .append(component.streetNumber)
                        .append(defaultPoi).toString();
                // The coordinates are overwritten with the location the reverse-geocode result
                // reports.
                location.latitude = latLng.latitude;
                location.longitude = latLng.longitude;
            }
        } else {
            Toast.makeText(this, R.string.error_address_not_found, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Both a tap and a long press move the marker to the touched point and then look up its
     * address.
     */
    public void onMapClick(LatLng position) {
        placeMarker(position);

        //执行反地址查询
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(position));
    }

    public void onMapLongClick(LatLng position) {
        placeMarker(position);

        //执行反地址查询
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(position));
    }

    public boolean onMapPoiClick(MapPoi mapPoi) {
        // Returning false leaves POI taps to the map's default handling.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }
}
