package com.belvivex.funball.user.prefs;

import com.amap.api.maps2d.model.LatLng;
import com.belvivex.funball.MyApplication;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.crypto.CipherUtil;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.PrefsUtil;

public class UserPrefs {

    public static String getLogin() {
        return PrefsUtil.getString(MyApplication.appContext, "userInfo", "userLogin", "");
    }

    public static void saveLocation(LatLng location) {
        PrefsUtil.putFloat(MyApplication.appContext, "userInfo", "latitude" + UserSession.getInstance().loadState().userId, (float) location.latitude);
        PrefsUtil.putFloat(MyApplication.appContext, "userInfo", "longitude" + UserSession.getInstance().loadState().userId, (float) location.longitude);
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
        return PrefsUtil.getString(MyApplication.appContext, "userInfo", "userChooseCity" + UserSession.getInstance().loadState().userId, "全国");
    }

    public static void saveCity(String city) {
        PrefsUtil.putString(MyApplication.appContext, "userInfo", "userChooseCity" + UserSession.getInstance().loadState().userId, city);
    }

    public static String getPassword() {
        String encrypted = PrefsUtil.getString(MyApplication.appContext, "userInfo", "userPwd" + UserSession.getInstance().loadState().userId, "");
        if (!CommonUtil.isNullOrEmpty(encrypted)) {
            try {
                encrypted = new String(CipherUtil.decrypt(encrypted));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return encrypted;
    }

    public static void savePassword(String plaintext) {
        String encrypted = CipherUtil.encrypt(plaintext.getBytes());
        PrefsUtil.putString(MyApplication.appContext, "userInfo", "userPwd" + UserSession.getInstance().loadState().userId, encrypted);
    }

    public static String getUnreadCount() {
        return PrefsUtil.getString(MyApplication.appContext, "userInfo", "messageNotReadNum" + UserSession.getInstance().loadState().userId, "0");
    }

    public static void saveUnreadCount(String unreadCount) {
        PrefsUtil.putString(MyApplication.appContext, "userInfo", "messageNotReadNum" + UserSession.getInstance().loadState().userId, unreadCount);
    }

    public static String getSportType() {
        return PrefsUtil.getString(MyApplication.appContext, "userInfo", "sportTypeNbr" + UserSession.getInstance().loadState().userId, "RUN");
    }

    public static void saveSportType(String sportType) {
        PrefsUtil.putString(MyApplication.appContext, "userInfo", "sportTypeNbr" + UserSession.getInstance().loadState().userId, sportType);
    }

    public static LatLng getLocation() {
        double latitude = PrefsUtil.getFloat(MyApplication.appContext, "userInfo", "latitude" + UserSession.getInstance().loadState().userId, 30.0f);
        double longitude = PrefsUtil.getFloat(MyApplication.appContext, "userInfo", "longitude" + UserSession.getInstance().loadState().userId, 120.0f);
        return new LatLng(latitude, longitude);
    }

    public static void markGuideShown() {
        PrefsUtil.putBoolean(MyApplication.appContext, "userInfo", "isShowGuide", true);
    }

    public static boolean isGuideShown() {
        return PrefsUtil.getBoolean(MyApplication.appContext, "userInfo", "isShowGuide", false);
    }
}
