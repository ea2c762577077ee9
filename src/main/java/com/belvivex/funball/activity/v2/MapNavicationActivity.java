/*
 * Shows a map centered on a destination passed in the intent and marks it with a finish icon. A
 * title-bar button starts navigation through NavigationPopupClickListener, and each lifecycle
 * callback is passed on to the MapView.
 */
package com.belvivex.funball.activity.v2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;

public class MapNavicationActivity extends BaseActivity {

    private MapView mapView;
    private AMap aMap;
    private TextView navButton;
    Dialog navDialog;

    /**
     * Destination read from the intent extras, 0 when an extra is missing; being package-private,
     * they can be reached from other classes in this package.
     */
    double latitude;
    double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navication);

        mapView = (MapView) findViewById(R.id.navi_map);
        // The MapView must get onCreate before initMap calls getMap.
        mapView.onCreate(savedInstanceState);

        initMap();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    private Marker addDestinationMarker(LatLng latLng) {
        Marker mOverlay;
        MarkerOptions ooA = new MarkerOptions();
        ooA.position(latLng);
        ooA.icon(BitmapDescriptorFactory.fromResource(R.drawable.finish));
        mOverlay = aMap.addMarker(ooA);

        return mOverlay;
    }

    /**
     * Hides the zoom and my-location controls and sets zoom 15; initViews then centers on the
     * destination.
     */
    private void initMap() {
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15.0F));
    }

    private void moveCamera(LatLng latlng, float zoom) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latlng, zoom);
        aMap.moveCamera(cameraUpdate);
    }

    private void initViews() {
        setTitleRes(R.string.navi_title);
        navButton = (TextView) findViewById(R.id.title_right_button);
        navButton.setVisibility(View.VISIBLE);
        navButton.setText(R.string.start_nav);
        navButton.setOnClickListener(new NavigationPopupClickListener(this));
        // A missing extra gives 0, so without both extras the marker and camera land at 0,0.
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        LatLng destLatLng = new LatLng(latitude, longitude);
        addDestinationMarker(destLatLng);
        moveCamera(destLatLng, 15);
    }
}
