package com.belvivex.funball.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;

import com.belvivex.funball.Gateway;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.login.LoginActivity;
import com.belvivex.funball.gateway.GatewayStandIn;
import com.belvivex.funball.gateway.UserCodes;
import com.belvivex.funball.user.UserSession;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Runs the main looper until the gateway's answers have come back; logs a user in through the login screen. */
public final class Screens {

	public static void waitFor(BooleanSupplier done) {
		waitFor(done, 2000);
	}

	/** Waits as above, for up to the given number of 10 ms steps. */
	public static void waitFor(BooleanSupplier done, int steps) {
		for (int i = 0; i < steps && !holds(done); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A screen still loading may not have the views the condition reads yet: that counts as not yet. */
	private static boolean holds(BooleanSupplier done) {
		try {
			return done.getAsBoolean();
		} catch (RuntimeException notYet) {
			return false;
		}
	}

	/** Runs the action, then waits until the stand-in has answered the transCode and the answer has reached the screen. */
	public static <T> T answered(String transCode, Callable<T> action) throws Exception {
		GatewayStandIn g = Gateway.get();
		GatewayStandIn.Handler handler = g.handler(transCode);
		boolean[] done = { false };
		g.on(transCode, r -> {
			try {
				return handler.answer(r);
			} finally {
				done[0] = true;
			}
		});
		T result = action.call();
		waitFor(() -> done[0]);
		long answered = System.currentTimeMillis();
		waitFor(() -> System.currentTimeMillis() - answered > 300);
		g.on(transCode, handler);
		return result;
	}

	/** A fresh start of the app's process: nobody in memory, no push account yet. */
	public static void freshProcess() {
		Gateway.get();
		long start = System.currentTimeMillis();
		waitFor(() -> System.currentTimeMillis() - start > 200); // the last test's late answers land before the fresh start
		UserSession.getInstance().resetState();
		UserSession.setAccount("");
	}

	/** Registers the phone on the stand-in, then logs in on LoginActivity (job J2). */
	public static JSONObject login(String phone, String password) throws Exception {
		return login(UserCodes.addPhoneUser(Gateway.get().store, phone, password));
	}

	/** Logs a registered user in on LoginActivity. */
	public static JSONObject login(JSONObject user) throws Exception {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) a.findViewById(R.id.mobileInput)).setText(user.getString("mobile"));
		((EditText) a.findViewById(R.id.passwordInput)).setText(user.getString("password"));
		a.findViewById(R.id.submitButton).performClick();
		waitFor(a::isFinishing);
		return user;
	}
	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Whether a row's view shows: it and each container up to the row are visible. */
	public static boolean shown(View row, int id) {
		for (View v = row.findViewById(id); v != row; v = (View) v.getParent()) {
			if (v.getVisibility() != View.VISIBLE) {
				return false;
			}
		}
		return true;
	}

	/** Taps the positive button of the latest confirm dialog. */
	public static void confirm() {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The gallery hands back a picture: a file the test writes, as the picker app would. */
	public static Intent picked(String path) throws Exception {
		new File(path).getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(path);
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return new Intent().setData(Uri.fromFile(new File(path)));
	}
}
