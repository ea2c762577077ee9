/*
 * Hosts the main map screen. It sets up an AMap view that follows the device location, turns the
 * camera center into an address for the address bar, and shows activity markers whose info windows
 * list every activity at the same point. Camera moves drive most of the data flow: each finished
 * move looks up the address and calls updateLocation with the new center. All button taps go
 * through onClick, which opens bottom pop-ups or the login, search, list or matching screens.
 * Location fixes come from a LocationManagerProxy started in activate and stopped in deactivate,
 * and the first good fix of each instance uploads the position when a user is logged in.
 */
package com.belvivex.funball.activity.v2;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseFragmentActivity;
import com.belvivex.funball.activity.MessageListActivity;
import com.belvivex.funball.activity.login.LoginActivity;
import com.belvivex.funball.api.model.LocationInfo;
import com.belvivex.funball.api.model.MatchRequest;
import com.belvivex.funball.constant.ResourceMapper;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.user.prefs.UserPrefs;
import com.belvivex.funball.model.ActivityBrief;
import com.belvivex.funball.util.AnalyticsHelper;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.view.MainMapScopePopupWindow;
import com.belvivex.funball.view.SelectionListener;
import com.belvivex.funball.view.timepicker.TimePickerDialog;
import com.igexin.sdk.PushManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MainMapActivity extends BaseFragmentActivity implements View.OnClickListener, AMapLocationListener,
        AMap.InfoWindowAdapter, LocationSource, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener,
        GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Action string that initViews registers MapLocationReceiver for; a broadcast with this action
     * reaches the receiver until onDestroy unregisters it.
     */
    public static String MOVE_MAP_ACTION = "moveMap";

    DrawerLayout   drawerLayout;
    TextView       timeText;
    TextView       matchCountText;
    TextView       actionText;
    ImageView      actionIcon;

    View mapOverlayView;

    /**
     * While false, any camera movement makes mapOverlayView visible; onCameraChangeFinish resets
     * it to false after each move.
     */
    boolean cameraMoved;

    private MapLocationReceiver moveMapReceiver;

    private TextView  addressText;
    private View      addressButton;
    private String    currentCity;
    private ImageView messageIcon;
    private ImageView filterIcon;

    /**
     * True until the first usable location fix; onLocationChanged clears it so the location upload
     * is tried at most once per activity instance.
     */
    private boolean   firstLocate = true;
    Dialog    inputDialog;
    private MapView     mapView;
    AMap        aMap;
    /**
     * Callback the map hands over in activate; passing fixes to it draws the own-location icon,
     * and deactivate nulls it so late fixes are dropped.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private LocationManagerProxy mLocationClient;
    private GeocodeSearch    geocodeSearch;
    private MainMapScopePopupWindow popupWindow;
    TimePickerDialog timePicker;

    /**
     * Shown in matchCountText and sent as the request's effectiveTime string, so 2 becomes "2".
     */
    int matchNumber = 2;
    /**
     * Sport code loaded from UserPrefs in initViews; it picks the action icon and label, seeds the
     * category pop-up and goes into the match request.
     */
    String sportsTypeNbr;

    /**
     * Which guide image the filter overlay shows, from 1 to 4; each tap in onClick advances it.
     */
    private int filterStep = 1;

    /**
     * Activities known to this screen; getInfoWindow searches it by position and the match list
     * screen receives it whole.
     */
    ArrayList<ActivityBrief> activityList  = new ArrayList<ActivityBrief>();
    ArrayList<Marker> markers     = new ArrayList<Marker>();
    HashMap<Marker, ActivityBrief> markerMap       = new HashMap<Marker, ActivityBrief>();
    View     bottomPanel;
    /**
     * Start time for a new match, defaulting to the moment the activity was created; onClick
     * formats it into the request.
     */
    Date     selectedTime   = new Date();
    boolean firstFlag = true;
    private SelectionListener popupListener = new MainMapCategoryListener(this);
    private View mapTipView;
    /**
     * Time in milliseconds of the last back press that showed the exit tip; it starts at 0, so the
     * first press never exits.
     */
    private long lastBackPressTime;

    /**
     * The MapView must get onCreate with the saved state before initMap asks it for the map.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // Push SDK is initialized with the application context rather than this activity.
        PushManager.getInstance().initialize(this.getApplicationContext());
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        AnalyticsHelper.init(activityContext);
        initMap();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // The unread count is stored as text, so only the exact string "0" selects the plain icon;
        // any other value, even "00", shows the new-message icon.
        if (UserPrefs.getUnreadCount().equals("0")) {
            messageIcon.setBackgroundResource(R.drawable.msg_drawable);
        }else{
            messageIcon.setBackgroundResource(R.drawable.new_msg_drawable);
        }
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
        // deactivate stops and destroys the location client so no fix reaches this activity after
        // it is gone; the receiver from initViews is removed last.
        deactivate();
        unregisterReceiver(moveMapReceiver);
    }

    /**
     * Single dispatcher for every view registered in initViews; branches that hit a precondition
     * return early and do nothing else.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.message_icon:
                if (!UserSession.getInstance().hasCredentials()) {
                    startActivity(new Intent(activityContext, LoginActivity.class));
                }
                else {
                    startActivity(new Intent(activityContext, MessageListActivity.class));
                }
                break;
            case R.id.filter_icon:
                // step through the guide images, then drop the overlay
                if (filterStep == 1) {
                    filterStep += 1;
                    filterIcon.setBackgroundResource(R.drawable.filter2_icon);
                }
                else if (filterStep == 2) {
                    filterStep += 1;
                    filterIcon.setBackgroundResource(R.drawable.filter3_icon);
                }
                else if (filterStep == 3) {
                    filterStep += 1;
                    filterIcon.setBackgroundResource(R.drawable.filter4_icon);
                }
                else if (filterStep == 4) {
                    filterIcon.setVisibility(View.GONE);
                    drawerLayout.removeView(filterIcon);
                }
                break;
            case R.id.map_bottom_panel:
                hideBottomPanel();
                break;
            case R.id.address_button:
                // Request code 10 pairs with the case in onActivityResult; the current city and
                // shown address prefill the search screen.
                Intent intent = new Intent(activityContext, AddressSearchActivity.class);
                intent.putExtra("city", currentCity);
                intent.putExtra("address", addressText.getText().toString());
                startActivityForResult(intent, 10);
                break;
            case R.id.location_icon:
                // getMyLocation is null before the first fix, and then the tap does nothing.
                Location curLocation = aMap.getMyLocation();
                if (curLocation != null) {
                    // forceUpdate is true, so updateLocation runs for the new center right away.
                    moveCamera(new LatLng(curLocation.getLatitude(), curLocation.getLongitude()), 15, true);
                }
                break;
            case R.id.side_menu_icon:
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.category_icon:
                // Tapping the category button while its pop-up is open acts as a toggle and closes
                // the bottom panel instead.
                if (popupWindow != null && popupWindow.isShowing()) {
                    hideBottomPanel();
                    return;
                }
                // A new pop-up is built on every open, so it always starts from the current
                // sportsTypeNbr.
                popupWindow = new MainMapScopePopupWindow(activityContext, popupListener, sportsTypeNbr);
                popupWindow.showAtLocation(mapView, Gravity.BOTTOM, 0, 0);
                bottomPanel.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(activityContext, R.anim.timepicker_anim_enter_bottom);
                bottomPanel.startAnimation(animation);
                break;
            case R.id.time_button:
                // Same toggle as the category pop-up; a fresh TimePickerDialog is made each time
                // and reports the choice through MainMapTimePickerListener.
                if (timePicker != null && timePicker.isShowing()) {
                    hideBottomPanel();
                    return;
                }
                timePicker = new TimePickerDialog(activityContext);
                timePicker.setOnTimeSelectedListener(new MainMapTimePickerListener(this));
                timePicker.showAtLocation(mapView, Gravity.BOTTOM, 0, 0);
                bottomPanel.setVisibility(View.VISIBLE);
                Animation animation2 = AnimationUtils.loadAnimation(activityContext, R.anim.timepicker_anim_enter_bottom);
                bottomPanel.startAnimation(animation2);
                break;
            case R.id.action_button:
                // Three checks run in order: logged in, nickname set, and a non-zero map center.
                // The first one that fails opens login, the nickname dialog or an error toast and
                // stops.
                if (!UserSession.getInstance().hasCredentials()) {
                    startActivity(new Intent(activityContext, LoginActivity.class));
                    return;
                }
                if (CommonUtil.isNullOrEmpty(UserSession.getInstance().loadState().nickName)) {
                    showInputDialog();
                    return;
                }
                // The match is placed at the camera center, not at the device location, so the
                // user picks the spot by panning the map.
                LatLng target = aMap.getCameraPosition().target;
                // Only the exact point 0,0 is rejected; a center with a single zero coordinate
                // passes.
                if (target.latitude == 0 && target.longitude == 0) {
                    DialogUtils.showToast(activityContext, R.string.no_location_error);
                    return;
                }
                final MatchRequest matchReq = new MatchRequest();
                matchReq.creatorNbr = UserSession.getInstance().loadState().userNbr;
                matchReq.effectiveTime = String.valueOf(matchNumber);
                matchReq.latitude = target.latitude;
                matchReq.longitude = target.longitude;
                matchReq.sportsTypeNbr = sportsTypeNbr;
                // The pattern gives a 24-hour stamp with seconds, so 3:05 pm is written with hour
                // 15 and minute 05.
                matchReq.startTime = DateUtils.formatDate(selectedTime, "yyyy-MM-dd HH:mm:ss");
                String content = getString(R.string.talking_data_promote_sport, ResourceMapper.getName(matchReq.sportsTypeNbr));
                AnalyticsHelper.logStartSport(activityContext, content);
                // The request travels as an extra under ModifyUserMatchReqModel; putExtra
                // accepting it means MatchRequest is Serializable or Parcelable.
                Intent findPersonIntent = new Intent(activityContext, FindPersonListActivity.class);
                findPersonIntent.putExtra("ModifyUserMatchReqModel", matchReq);
                startActivity(findPersonIntent);
                break;
            case R.id.match_view:
                Intent intent2 = new Intent(activityContext, ActivityListActivity.class);
                // The list screen gets the activity list plus the device position; without a
                // location fix it is not opened at all.
                intent2.putExtra("activitys", activityList);
                Location curLocation2 = aMap.getMyLocation();
                if (curLocation2 != null) {
                    intent2.putExtra("latitude", curLocation2.getLatitude());
                    intent2.putExtra("longitude", curLocation2.getLongitude());
                    startActivity(intent2);
                }
                break;
        }

    }

    /**
     * Wires the views and listeners and fills the action label from the stored sport. It then sets
     * up the drawer and the broadcast receiver, and shows the filter guide on first run.
     */
    private void initViews() {
        sportsTypeNbr = UserPrefs.getSportType();
        drawerLayout = (DrawerLayout) findViewById(R.id.container);

        timeText = (TextView) findViewById(R.id.map_star_title);
        addressText = (TextView) findViewById(R.id.address_text);
        matchCountText = (TextView) findViewById(R.id.match_count_text);
        actionText = (TextView) findViewById(R.id.action_text);
        actionIcon = (ImageView) findViewById(R.id.action_icon);
        messageIcon = (ImageView) findViewById(R.id.message_icon);
        filterIcon = (ImageView) findViewById(R.id.filter_icon);

        mapTipView = findViewById(R.id.map_tip_view);
        mapOverlayView = findViewById(R.id.map_overlay_view);
        bottomPanel = findViewById(R.id.map_bottom_panel);
        addressButton = findViewById(R.id.address_button);

        bottomPanel.setOnClickListener(this);
        messageIcon.setOnClickListener(this);
        addressButton.setOnClickListener(this);
        filterIcon.setOnClickListener(this);

        findViewById(R.id.side_menu_icon).setOnClickListener(this);
        findViewById(R.id.category_icon).setOnClickListener(this);
        findViewById(R.id.time_button).setOnClickListener(this);
        findViewById(R.id.action_button).setOnClickListener(this);
        findViewById(R.id.match_view).setOnClickListener(this);
        findViewById(R.id.location_icon).setOnClickListener(this);

        // With matchNumber 2, the count string resource is formatted with the value 2.
        matchCountText.setText(getString(R.string.match_count_beishu_text_view, matchNumber));
        actionIcon.setBackgroundResource(ResourceMapper.getIconRes(sportsTypeNbr));

        // The label is a fixed prefix followed by the sport's display name from ResourceMapper.
        actionText.setText("我要" + ResourceMapper.getName(sportsTypeNbr));

        initDrawer();

        moveMapReceiver = new MapLocationReceiver(this);
        IntentFilter moveMapIntentFilter = new IntentFilter(MOVE_MAP_ACTION);
        registerReceiver(moveMapReceiver, moveMapIntentFilter);

        // The guide flag is saved before the overlay is shown, so the guide appears only on the
        // first launch even if the user leaves partway through.
        if (!UserPrefs.isGuideShown()) {
            UserPrefs.markGuideShown();
            filterIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The drawer starts closed and locked closed, so a swipe cannot open it; it still responds to
     * code, which is how openDrawer in onClick opens it.
     */
    private void initDrawer() {
        drawerLayout.closeDrawer(Gravity.LEFT);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
        drawerLayout.setDrawerListener(new MainMapDrawerListener(this));
    }

    private void initMap() {
        aMap = mapView.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_reload));
        // A transparent fill and a zero-width stroke hide the accuracy circle around the location
        // icon.
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.strokeWidth(0.0F);
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.setLocationSource(this);

        // Enabling my-location after setLocationSource makes the map call activate, which starts
        // the location requests.
        aMap.setMyLocationEnabled(true);

        // 设置缩放监听
        aMap.setOnCameraChangeListener(this);
        aMap.setInfoWindowAdapter(this);
        aMap.setOnMarkerClickListener(this);

        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);

        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        // A stored point that is null or exactly 0,0 counts as no last location; then only the
        // zoom is set and the map keeps its default center.
        LatLng lastLocation = UserPrefs.getLocation();
        if (lastLocation != null && !(lastLocation.latitude == 0 && lastLocation.longitude == 0)) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lastLocation, 15));
        }
        else {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15.0F));
        }
    }

    /**
     * Moves without animation; when forceUpdate is true it also calls updateLocation with the same
     * point straight away.
     */
    void moveCamera(LatLng latlng, float zoom, boolean forceUpdate) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latlng, zoom);
        aMap.moveCamera(cameraUpdate);
        if (forceUpdate) {
            updateLocation(latlng);
        }

    }

    /**
     * Builds the nickname prompt. Both buttons get listeners that hold the EditText, touching
     * outside cannot dismiss the dialog, and the keyboard is raised for the field.
     */
    private void showInputDialog() {
        View inputView = View.inflate(activityContext, R.layout.dialog_input_nickname, null);
        final EditText inputText = (EditText) inputView.findViewById(R.id.input_text);
        inputView.findViewById(R.id.cancel_button).setOnClickListener(new MainMapCancelClickListener(this, inputText));

        inputView.findViewById(R.id.ok_button).setOnClickListener(new MainMapSearchClickListener(this, inputText));
        inputDialog = DialogUtils.showDialog(activityContext, inputView);
        inputDialog.setCanceledOnTouchOutside(false);
        if (inputText != null) {
            CommonUtil.showKeyboard(activityContext, inputText);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A null result intent leaves the map where it is.
            case 10:
                if (data != null) {
                    // The fallbacks 30 and 120 apply only when the result lacks these extras.
                    double latitude = data.getDoubleExtra("latitude", 30);
                    double longitude = data.getDoubleExtra("longitude", 120);
                    moveCamera(new LatLng(latitude, longitude), 15, true);
                }
                break;
        }
    }

    /**
     * Dismisses whichever bottom pop-up is showing and plays the exit animation on bottomPanel;
     * MainMapAnimationListener gets the animation callbacks.
     */
    final void hideBottomPanel() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (timePicker != null && timePicker.isShowing()) {
            timePicker.dismiss();
        }
        Animation animation = AnimationUtils.loadAnimation(activityContext, R.anim.timepicker_anim_exit_bottom);
        animation.setAnimationListener(new MainMapAnimationListener(this));
        bottomPanel.startAnimation(animation);
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Builds one row for each activity at the marker's exact position, showing its people count
     * and sport icon. Each row's click listener holds the current device location, which is null
     * before the first fix.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View infoWindow = View.inflate(activityContext, R.layout.dialog_match_marker, null);
        LinearLayout matchListView = (LinearLayout) infoWindow.findViewById(R.id.match_holder);
        if (activityList == null) {
            return infoWindow;
        }
        ArrayList matchList = findMarkersAt(marker.getPosition());
        for (int i = 0; i < matchList.size(); i++) {
            View matchView = View.inflate(activityContext, R.layout.widget_match_marker, null);
            ActivityBrief activityBrief = (ActivityBrief) matchList.get(i);
            TextView markerText = (TextView) matchView.findViewById(R.id.marker_text);
            ImageView markerIcon = (ImageView) matchView.findViewById(R.id.marker_icon);
            markerText.setText(getString(R.string.beishu_text_view, activityBrief.peoples));
            markerIcon.setBackgroundResource(ResourceMapper.getIconRes(activityBrief.sportsTypeNbr));
            matchListView.addView(matchView);
            Location curLocation = aMap.getMyLocation();
            matchView.setOnClickListener(new MapMarkerClickListener(this, curLocation, activityBrief));
        }
        return infoWindow;
    }

    /**
     * Matches by exact equality of both coordinates and inserts each hit at index 0, so results
     * come in reverse order: activities A then B at one point return B, A.
     */
    private ArrayList findMarkersAt(LatLng latlng) {
        ArrayList list = new ArrayList();
        for (int i = 0; i < activityList.size(); i++) {
            ActivityBrief activityBrief = activityList.get(i);
            if (latlng.latitude == activityBrief.latitude && latlng.longitude == activityBrief.longitude) {
                list.add(0, activityBrief);
            }
        }
        return list;
    }

    /**
     * 加上标记点。
     */
    Marker addMarker(LatLng latLng, int iconId) {
        Marker mOverlay;
        MarkerOptions ooA = new MarkerOptions();
        ooA.position(latLng);
        BitmapFactory.Options ops = new BitmapFactory.Options();
        ops.outWidth = (int) getResources().getDimension(R.dimen.map_marker_width);
        ops.outHeight = (int) getResources().getDimension(R.dimen.map_marker_height);
        // Decodes the drawable resource into a bitmap and uses it as the marker icon.
        ooA.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), iconId, ops)));
        ooA.title("西安市").snippet("西安市：34.341568, 108.940174");
        System.out.println("addMarker");
        mOverlay = aMap.addMarker(ooA);

        return mOverlay;
    }

    /**
     * Fires repeatedly during a move; the overlay is shown only while cameraMoved is false.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (!cameraMoved) {
            mapOverlayView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Once a move settles, the new center is looked up for the address bar, cameraMoved is reset
     * and updateLocation runs for the center.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng curLatLng = cameraPosition.target;
        LatLonPoint curLatlonPoint = new LatLonPoint(curLatLng.latitude, curLatLng.longitude);
        searchAddress(curLatlonPoint);
        cameraMoved = false;
        updateLocation(curLatLng);
    }

    /**
     * Hides the overlay, opens the custom window from getInfoWindow, and returns true to mark the
     * click as handled here.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        mapOverlayView.setVisibility(View.GONE);
        marker.showInfoWindow();
        return true;
    }

    /**
     * These LocationListener callbacks come with AMapLocationListener, but fixes arrive through
     * the AMapLocation overload, so they stay empty.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * The map calls this once my-location is enabled. The null check stops a second call from
     * creating another client, though the listener is replaced each time.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        System.out.println("MainMapActivity.activate()");
        mListener = listener;
        if (mLocationClient == null) {
            mLocationClient = LocationManagerProxy.getInstance(this);
            // Uses the "lbs" provider with 5000 and 10 as the time and distance arguments and
            // sends fixes to onLocationChanged(AMapLocation).
            mLocationClient.requestLocationData("lbs", 5000, 10, this);
        }
    }

    @Override
    public void deactivate() {
        // Clearing the listener first means a fix that arrives afterwards is not drawn.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.removeUpdates(this);
            mLocationClient.destroy();
        }
        mLocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        System.out.println("MainMapActivity.onLocationChanged()");
        // A fix is ignored if it is null or either coordinate is exactly 0; otherwise it is drawn
        // and copied into UserSession's location fields every time.
        if (mListener != null && aLocation != null && aLocation.getLatitude() != 0 && aLocation.getLongitude() != 0) {
            mListener.onLocationChanged(aLocation);// 显示系统小蓝点
            // firstLocate is cleared on the first good fix even with no user logged in, so the
            // upload is tried at most once per instance.
            if (firstLocate) {
                firstLocate = false;
                if (!CommonUtil.isNullOrEmpty(UserSession.getInstance().loadState().userNbr)) {
                    final LocationInfo location = new LocationInfo();
                    location.area = aLocation.getDistrict();
                    location.province = aLocation.getProvince();
                    location.city = aLocation.getCity();
                    location.latitude = aLocation.getLatitude();
                    location.longitude = aLocation.getLongitude();
                    uploadLocation(UserSession.getInstance().loadState().userNbr, location);
                }
            }
            // Kept for the city extra passed to the address search screen.
            currentCity = aLocation.getCity();

            UserSession userSession = UserSession.getInstance();
            UserSession.setLocationProvince(aLocation.getProvince());
            UserSession.setLocationCity(aLocation.getCity());
            UserSession.setLocationArea(aLocation.getDistrict());
            userSession.setLocation(new LatLng(aLocation.getLatitude(), aLocation.getLongitude()));
        }
    }

    public void searchAddress(LatLonPoint latLonPoint) {
        // Asks for the address within a radius of 200 around the point, in the "autonavi"
        // coordinate type; the answer arrives later in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * Code 0 with at least one address animates to the first address at zoom 15, and an empty list
     * shows a no-result toast. Code 27 shows a key error toast, and any other failure is silent.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        if (rCode == 0) {
            if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                LatLonPoint point = address.getLatLonPoint();
                CameraUpdate cameraUpdate = CameraUpdateFactory
                        .newLatLngZoom(new LatLng(point.getLatitude(), point.getLongitude()), 15);
                aMap.animateCamera(cameraUpdate);

                String addressName = "经纬度值:" + address.getLatLonPoint() + "\n位置描述:" + address.getFormatAddress();

            }
            else {
                DialogUtils.showToast(activityContext, R.string.no_result);
            }
        }
        else {
            if (rCode == 27) {
                DialogUtils.showToast(activityContext, R.string.error_key);
            }
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only a successful reply with a formatted address changes addressText; failures keep the
        // previous text.
        if (rCode == 0) {
            if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                StringBuilder sb = new StringBuilder();
                // The text is the township, street and house number joined without separators.
                sb.append(regeocodeAddress.getTownship()).append(regeocodeAddress.getStreetNumber().getStreet())
                        .append(regeocodeAddress.getStreetNumber().getNumber());
                String curStreet = sb.toString();
                if (!CommonUtil.isNullOrEmpty(curStreet)) {
                    // If the text ends in a digit, a street-number suffix from resources is added:
                    // text ending in 12 gets it, text ending in a letter does not.
                    String lastWord = String.valueOf(curStreet.charAt(curStreet.length() - 1));
                    if (CommonUtil.isDigits(lastWord)) {
                        curStreet += getString(R.string.street_no);
                    }
                    addressText.setText(curStreet);
                }
                else {
                    // With no street text, the first point of interest's title is shown; with no
                    // points of interest the address stays unchanged.
                    List<PoiItem> poiItems = regeocodeAddress.getPois();
                    if (poiItems.size() != 0) {
                        addressText.setText(poiItems.get(0).getTitle());
                    }
                }
            }
        }
    }

    /**
     * Each helper below builds a task object and calls its run() directly, so it runs on the
     * calling thread rather than a new one.
     */
    private void uploadLocation(String userNbr, LocationInfo location) {
        new MainMapRequestRunnable(this, userNbr, location).run();
    }

    void updateLocation(LatLng latlng) {
        new MainMapMarkerRunnable(this, latlng).run();
    }

    void updateNickName(String nickName) {
        new MainMapCityRunnable(this, nickName).run();
    }

    /**
     * Back must be pressed twice within 2000 ms to leave. A press at 10000 ms shows the tip, and
     * one at 11500 ms (gap 1500) finishes; one at 12500 ms would instead show the tip again and
     * restart the window.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - this.lastBackPressTime <= 2000) {
                finish();
                return super.onKeyDown(keyCode, event);
            } else {
                DialogUtils.showToast(activityContext, R.string.back_finish_tip);
                this.lastBackPressTime = System.currentTimeMillis();
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
