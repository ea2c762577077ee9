package com.belvivex.funball.login;

import static com.belvivex.funball.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.belvivex.funball.Gateway;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.LoadingActivity;
import com.belvivex.funball.activity.login.LoginActivity;
import com.belvivex.funball.activity.login.PasswordRecoveryActivity;
import com.belvivex.funball.activity.login.PerfectInfoActivity;
import com.belvivex.funball.activity.login.RecommendCircleActivity;
import com.belvivex.funball.activity.login.RegistInputPasswordActivity;
import com.belvivex.funball.activity.login.RegistInputPhoneActivity;
import com.belvivex.funball.activity.v2.MainMapActivity;
import com.belvivex.funball.gateway.UserCodes;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.user.prefs.UserPrefs;
import com.igexin.sdk.PushManager;

import java.net.ServerSocket;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Before
	public void start() {
		Screens.freshProcess();
	}

	private static void type(android.app.Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static String sms(String mobile) {
		List<JSONObject> sent = Gateway.get().store.table("sms");
		for (int i = sent.size() - 1; i >= 0; i--) {
			if (sent.get(i).optString("mobile").equals(mobile)) {
				return sent.get(i).optString("text");
			}
		}
		return null;
	}

	@Test
	public void phoneAndPasswordLogIn() throws Exception {
		JSONObject user = Screens.login("13700000001", "pw");
		assertEquals(user.getString("userNbr"), UserSession.getInstance().loadState().userNbr);
		assertTrue(UserSession.getInstance().hasCredentials());
	}

	@Test
	public void wrongPasswordShowsTheGatewaysMessage() throws Exception {
		UserCodes.addPhoneUser(Gateway.get().store, "13700000002", "pw");
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(a, R.id.mobileInput, "13700000002");
		type(a, R.id.passwordInput, "bad");
		a.findViewById(R.id.submitButton).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
	}

	@Test
	public void aGatewayThatStopsAnsweringEndsTheLogInWithAnError() throws Exception {
		try (ServerSocket silent = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
			LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
			type(a, R.id.mobileInput, "13700000009");
			type(a, R.id.passwordInput, "pw");
			a.findViewById(R.id.submitButton).performClick();
			waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 4000);
			assertEquals(a.getString(R.string.errormsg_trs_fail), ShadowToast.getTextOfLatestToast());
		} finally {
			Gateway.get();
		}
	}

	@Test
	public void newPasswordBySmsThenLogIn() throws Exception {
		UserCodes.addPhoneUser(Gateway.get().store, "13700000003", "old");
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		a.findViewById(R.id.phoneLoginText).performClick();
		assertEquals(a.getString(R.string.please_input_phone), ShadowToast.getTextOfLatestToast());
		type(a, R.id.mobileInput, "13700000003");
		a.findViewById(R.id.phoneLoginText).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> a.getString(R.string.password_reset_sms_sent).equals(ShadowToast.getTextOfLatestToast()));
		type(a, R.id.passwordInput, sms("13700000003"));
		a.findViewById(R.id.submitButton).performClick();
		waitFor(a::isFinishing);
		assertTrue(UserSession.getInstance().hasCredentials());
		assertTrue(Robolectric.buildActivity(PasswordRecoveryActivity.class).setup().get().findViewById(R.id.title2) != null);
	}

	@Test
	public void registerThenCompleteProfile() throws Exception {
		RegistInputPhoneActivity phone = Robolectric.buildActivity(RegistInputPhoneActivity.class).setup().get();
		type(phone, R.id.phoneInput, "13700000004");
		phone.findViewById(R.id.nextButton).performClick();
		waitFor(phone::isFinishing);
		Intent next = shadowOf(phone).getNextStartedActivity();
		assertEquals(RegistInputPasswordActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(sms("13700000004").matches("\\d{6}"));

		// Getui hands the push account to the app as the map home starts
		PushManager.setClientId("cid-4");
		Robolectric.buildActivity(MainMapActivity.class).setup();
		PushManager.setClientId(null);
		RegistInputPasswordActivity password = Robolectric.buildActivity(RegistInputPasswordActivity.class, next).setup().get();
		type(password, R.id.registPasswordInput, "pw4");
		password.findViewById(R.id.submitButton).performClick();
		waitFor(password::isFinishing);
		assertEquals(PerfectInfoActivity.class.getName(), shadowOf(password).getNextStartedActivity().getComponent().getClassName());
		JSONObject user = Gateway.get().store.find("user", "mobile", "13700000004");
		assertEquals("cid-4", user.optString("equipmentNum"));

		PerfectInfoActivity profile = Robolectric.buildActivity(PerfectInfoActivity.class).setup().get();
		type(profile, R.id.nicknameInput, "Ann");
		profile.findViewById(R.id.doneButton).performClick();
		waitFor(profile::isFinishing);
		assertEquals("Ann", user.optString("nickName"));
		assertEquals("MALE", user.optString("gender"));
		ListView circles = Robolectric.buildActivity(RecommendCircleActivity.class).setup().get().findViewById(R.id.listView);
		assertEquals(5, circles.getAdapter().getCount());
	}

	@Test
	public void registeredPhoneIsRefused() throws Exception {
		UserCodes.addPhoneUser(Gateway.get().store, "13700000005", "pw");
		RegistInputPhoneActivity a = Robolectric.buildActivity(RegistInputPhoneActivity.class).setup().get();
		type(a, R.id.phoneInput, "13700000005");
		a.findViewById(R.id.nextButton).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(a.getString(R.string.phone_already_registered), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void laterStartLogsInAgainSilently() throws Exception {
		JSONObject user = Screens.login("13700000006", "pw6");
		user.put("nickName", "Bea");
		Screens.freshProcess();
		Robolectric.buildActivity(LoadingActivity.class).setup();
		waitFor(() -> "Bea".equals(UserSession.getInstance().loadState().nickName));
		assertEquals("Bea", UserSession.getInstance().loadState().nickName);
		assertTrue(UserPrefs.getMoreBase().contains("Bea"));
	}
}
