/*
 * Reads and writes user settings in the userInfo preferences file through PrefsUtil. The login
 * text, the extra data text and the guide flag use fixed keys. City, password, unread count, sport
 * type and coordinates append the current user number to their keys, so each user on the device
 * keeps separate values. That number comes from UserSession.loadState, so these per-user calls may
 * first restore a cached session and start its requests.
 */
package com.belvivex.funball.user.prefs;

import com.amap.api.maps2d.model.LatLng;
import com.belvivex.funball.MyApplication;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.codec.Base64Util;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.PrefsUtil;

public class UserPrefs {

    public static String getLogin() {
        return PrefsUtil.getString(MyApplication.appContext, "userInfo", "userLogin", "");
    }

    public static void saveLocation(LatLng location) {
        // Coordinates are stored as floats, which keep about seven significant digits, so
        // 30.123456789 reads back as about 30.123457.
        PrefsUtil.putFloat(MyApplication.appContext, "userInfo", "latitude" + UserSession.getInstance().loadState().userNbr, (float) location.latitude);
        PrefsUtil.putFloat(MyApplication.appContext, "userInfo", "longitude" + UserSession.getInstance().loadState().userNbr, (float) location.longitude);
    }

    public static void saveLogin(String login) {
        PrefsUtil.putString(MyApplication.appContext, "userInfo", "userLogin", login);
    }

    public static String getMoreBase() {
        return PrefsUtil.getString(MyApplication.appContext, "userInfo", "userMoreBase", "");
    }

    public static void saveMoreBase(String baseInfo) {
        PrefsUtil.putString(MyApplication.appContext, "userInfo", "userMoreBase", baseInfo);
    }

    public static String getCity() {
        // Returns the fixed default string shown when this user has never saved a city.
        return PrefsUtil.getString(MyApplication.appContext, "userInfo", "userChooseCity" + UserSession.getInstance().loadState().userNbr, "全国");
    }

    public static void saveCity(String city) {
        PrefsUtil.putString(MyApplication.appContext, "userInfo", "userChooseCity" + UserSession.getInstance().loadState().userNbr, city);
    }

    public static String getPassword() {
        // The value is stored as Base64 and decoded with the platform default charset; if decoding
        // fails, the error is logged and the raw stored text is returned.
        String encrypted = PrefsUtil.getString(MyApplication.appContext, "userInfo", "userPwd" + UserSession.getInstance().loadState().userNbr, "");
        if (!CommonUtil.isNullOrEmpty(encrypted)) {
            try {
                encrypted = new String(Base64Util.decode(encrypted));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return encrypted;
    }

    public static void savePassword(String plaintext) {
        // plaintext must not be null; its platform-default bytes are Base64-encoded before saving.
        String encrypted = Base64Util.encode(plaintext.getBytes());
        PrefsUtil.putString(MyApplication.appContext, "userInfo", "userPwd" + UserSession.getInstance().loadState().userNbr, encrypted);
    }

    public static String getUnreadCount() {
        // The count is kept as text and defaults to "0" for a user with no saved count.
        return PrefsUtil.getString(MyApplication.appContext, "userInfo", "messageNotReadNum" + UserSession.getInstance().loadState().userNbr, "0");
    }

    public static void saveUnreadCount(String unreadCount) {
        PrefsUtil.putString(MyApplication.appContext, "userInfo", "messageNotReadNum" + UserSession.getInstance().loadState().userNbr, unreadCount);
    }

    public static String getSportType() {
        return PrefsUtil.getString(MyApplication.appContext, "userInfo", "sportTypeNbr" + UserSession.getInstance().loadState().userNbr, "RUN");
    }

    public static void saveSportType(String sportType) {
        PrefsUtil.putString(MyApplication.appContext, "userInfo", "sportTypeNbr" + UserSession.getInstance().loadState().userNbr, sportType);
    }

    public static LatLng getLocation() {
        // Defaults to 30.0 and 120.0 when nothing is saved, unlike the 30.3, 120.2 fallback in
        // UserSession.getLocation.
        double latitude = PrefsUtil.getFloat(MyApplication.appContext, "userInfo", "latitude" + UserSession.getInstance().loadState().userNbr, 30.0f);
        double longitude = PrefsUtil.getFloat(MyApplication.appContext, "userInfo", "longitude" + UserSession.getInstance().loadState().userNbr, 120.0f);
        return new LatLng(latitude, longitude);
    }

    public static void markGuideShown() {
        // The guide flag is not keyed by user, so once set it holds for every account on the
        // device.
        PrefsUtil.putBoolean(MyApplication.appContext, "userInfo", "isShowGuide", true);
    }

    public static boolean isGuideShown() {
        return PrefsUtil.getBoolean(MyApplication.appContext, "userInfo", "isShowGuide", false);
    }
}
