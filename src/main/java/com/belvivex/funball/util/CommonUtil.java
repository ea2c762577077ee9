package com.belvivex.funball.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.amap.api.maps2d.model.LatLng;
import com.belvivex.funball.MyApplication;
import com.belvivex.funball.R;
import com.belvivex.funball.bean.Profile;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class CommonUtil {

	public static boolean isNullOrEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isDigits(String s) {
		return s != null && s.matches("[0-9]+");
	}

	public static boolean isPhoneNumber(String s) {
		return s != null && s.matches("1[0-9]{10}");
	}

	public static int getGenderAvatar(String gender) {
		return "FEMALE".equals(gender) ? R.drawable.sex_f : R.drawable.sex_m;
	}

	public static int getScreenDensityDpi(Context context) {
		return context.getResources().getDisplayMetrics().densityDpi;
	}

	public static String getAppVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	private static boolean isInstalled(String packageName) {
		try {
			MyApplication.appContext.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static boolean isWeChatInstalled() {
		return isInstalled("com.tencent.mm");
	}

	public static boolean isWeiboInstalled() {
		return isInstalled("com.sina.weibo");
	}

	public static void hideKeyboard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static void showKeyboard(Context context, View view) {
		view.requestFocus();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}

	public static void callPhone(Context context, String phone) {
		context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
	}

	public static void dialPhone(Context context, String phone) {
		context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
	}

	public static void sendSms(Context context, String phone, String text) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
		intent.putExtra("sms_body", text);
		context.startActivity(intent);
	}

	// 通讯录：nickname 为姓名，mobile 为手机号
	public static ArrayList<Profile> readPhoneContacts(Context context) {
		ArrayList<Profile> contacts = new ArrayList<Profile>();
		Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI,
				new String[] { Phone.DISPLAY_NAME, Phone.NUMBER }, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				Profile contact = new Profile();
				contact.nickname = cursor.getString(0);
				contact.mobile = cursor.getString(1).replace(" ", "");
				contacts.add(contact);
			}
			cursor.close();
		}
		return contacts;
	}

	public static void openAmapNavigation(Context context, LatLng to) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=funball&lat="
				+ to.latitude + "&lon=" + to.longitude + "&dev=0&style=2"));
		intent.setPackage("com.autonavi.minimap");
		context.startActivity(intent);
	}

	public static void openBaiduNavigation(Context context, LatLng from, LatLng to) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?origin=" + from.latitude + ","
				+ from.longitude + "&destination=" + to.latitude + "," + to.longitude + "&mode=driving"));
		intent.setPackage("com.baidu.BaiduMap");
		context.startActivity(intent);
	}

	public static Bitmap captureScreenWithStatusBar(Activity activity) {
		View view = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	public static Bitmap captureScreenBelowStatusBar(Activity activity) {
		Rect frame = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		Bitmap full = captureScreenWithStatusBar(activity);
		return Bitmap.createBitmap(full, 0, frame.top, full.getWidth(), full.getHeight() - frame.top);
	}

	public static void appendToFile(String text, String path) {
		try {
			FileWriter writer = new FileWriter(path, true);
			writer.write(text);
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
