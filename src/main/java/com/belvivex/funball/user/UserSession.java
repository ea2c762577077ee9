/*
 * Process-wide singleton that keeps the user state, token, account, chosen city and last location
 * in static fields. When no user number is in memory, loadState rebuilds the user from the saved
 * login and extra data. It then fetches the unread count and logs in again, by stored password or
 * else by open id. Login callbacks read the shared state field and call refreshSession and
 * uploadLocation, so a login reply chains into a refresh and a location upload. Each helper
 * creates its task and calls run() directly, on the caller's thread.
 */
package com.belvivex.funball.user;

import android.location.Location;

import com.amap.api.maps2d.model.LatLng;
import com.belvivex.funball.MyApplication;
import com.belvivex.funball.api.model.LocationInfo;
import com.belvivex.funball.api.model.ThirdPartyUserInfo;
import com.belvivex.funball.user.prefs.UserPrefs;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.LocationUtils;

/**
 * 用于保存登录成功之后的一些内存变量，但是这些值存放在内存中，当程序退出的时候，这些值都清空了。
 */
public class UserSession {

    private static UserSession instance;

    private static LatLng location;

    private static String token = "";
    private static String locationCity = "";
    private static String locationProvince = "";
    private static String locationArea = "";
    private static String city = "";
    private static String account = "";

    private UserSession() {
        state = new UserInfo();
    }

    /**
     * The first call creates the instance, and its constructor also creates the shared state.
     */
    public static UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    public static void setAccount(String account) {
        UserSession.account = account;
    }

    public static String getAccount() {
        return account;
    }

    public static void setCity(String city) {
        UserSession.city = city;
    }

    /**
     * Reloads the city from preferences on every call, so a value given to setCity is replaced by
     * the saved one.
     */
    public static String getCity() {
        city = UserPrefs.getCity();
        return city;
    }

    public static void setLocationCity(String locationCity) {
        UserSession.locationCity = locationCity;
    }

    public static String getLocationCity() {
        return locationCity;
    }

    public static void setLocationProvince(String locationProvince) {
        UserSession.locationProvince = locationProvince;
    }

    public static String getLocationProvince() {
        return locationProvince;
    }

    public static void setLocationArea(String locationArea) {
        UserSession.locationArea = locationArea;
    }

    public static String getLocationArea() {
        return locationArea;
    }

    public void setLocation(LatLng location) {
        UserSession.location = location;
    }

    public void setToken(String token) {
        synchronized (UserSession.token) {
            UserSession.token = token;
        }
    }

    public String getToken() {
        synchronized (token) {
            return token;
        }
    }

    /**
     * Falls back first to the device's last known location, then to a fixed coordinate, so the
     * result is never null; the first value found is kept for later calls.
     */
    public LatLng getLocation() {
        if (location == null) {
            Location loc = LocationUtils.getLastKnownLocation(MyApplication.appContext);
            if (loc != null) {
                location = new LatLng(loc.getLatitude(), loc.getLongitude());
            }
        }
        if (location == null) {
            location = new LatLng(30.3, 120.2);
        }
        return location;
    }

    public UserInfo loadState() {
        // restore the cached user and log in again in the background
        if (CommonUtil.isNullOrEmpty(state.userNbr)) {
            String login = UserPrefs.getLogin();
            String moreBase = UserPrefs.getMoreBase();
            // Both saved texts are required; if either is empty nothing is restored and state is
            // returned unchanged.
            if (!CommonUtil.isNullOrEmpty(login) && !CommonUtil.isNullOrEmpty(moreBase)) {
                state.setLogin(login);
                state.setMoreBase(moreBase);
                fetchUnreadCount();
                // getPassword calls loadState again, which returns at once because userNbr is now
                // set.
                String password = CommonUtil.isNullOrEmpty(state.userNbr) ? "" : UserPrefs.getPassword();
                // Password login comes first; the open id path runs only when no password is
                // stored.
                if (!CommonUtil.isNullOrEmpty(password)) {
                    login(state.mobile, password);
                } else if (!CommonUtil.isNullOrEmpty(state.openId)) {
                    ThirdPartyUserInfo userInfo = new ThirdPartyUserInfo();
                    userInfo.wxOpenId = state.openId;
                    fetchServerData(userInfo);
                }
            }
        }
        return state;
    }

    /**
     * Shared with the callbacks and created by the constructor, so getInstance must run before
     * anything reads it; resetState swaps in an empty UserInfo.
     */
    static UserInfo state;

    public void resetState() {
        state = new UserInfo();
    }

    /**
     * Checks only the saved preferences, not the in-memory state.
     */
    public boolean hasCredentials() {
        return !CommonUtil.isNullOrEmpty(UserPrefs.getLogin()) &&
                !CommonUtil.isNullOrEmpty(UserPrefs.getMoreBase());
    }

    private void login(String username, String password) {
        new LoginTask(this, username, password).run();
    }

    final void refreshSession() {
        new RefreshTask(this).run();
    }

    private void fetchServerData(ThirdPartyUserInfo userInfo) {
        new FetchTask(this, userInfo).run();
    }

    private void fetchUnreadCount() {
        new UnreadCountTask(this).run();
    }

    void uploadLocation(String userNbr, LocationInfo location) {
        new UploadTask(this, userNbr, location).run();
    }
}
