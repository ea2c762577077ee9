package com.belvivex.funball.mine;

import static com.belvivex.funball.login.Screens.waitFor;
import static com.belvivex.funball.mine.Mine.mineRow;
import static com.belvivex.funball.mine.Mine.next;
import static com.belvivex.funball.mine.Mine.open;
import static com.belvivex.funball.mine.Mine.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.belvivex.funball.Gateway;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.MainActivity;
import com.belvivex.funball.activity.mine.KissGroupActivity;
import com.belvivex.funball.activity.mine.MyQrCodeActivity;
import com.belvivex.funball.activity.mine.setting.MySettingActivity;
import com.belvivex.funball.login.Screens;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.user.prefs.UserPrefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, the wallet, and the screens nothing in the app starts. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private JSONObject me;
	private MySettingActivity settings;

	@Before
	public void openSettings() throws Exception {
		Screens.freshProcess();
		me = Screens.login("1370300" + (int) (Math.random() * 10000), "pw");
		settings = (MySettingActivity) mineRow(R.id.rl_setting);
	}

	private void confirm(int button) {
		settings.findViewById(button).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void accountThenChangePassword() throws Exception {
		settings.findViewById(R.id.account_and_safe_button).performClick();
		Activity account = next(settings);
		assertEquals(me.getString("mobile"), text(account, R.id.mobile_text));
		account.findViewById(R.id.left_password_change_button).performClick();
		Activity change = next(account);
		change.findViewById(R.id.commit_button).performClick();
		assertFalse(change.isFinishing());
		((EditText) change.findViewById(R.id.old_password_input)).setText("pw");
		((EditText) change.findViewById(R.id.xinshoujihao)).setText("pw2");
		change.findViewById(R.id.commit_button).performClick();
		waitFor(change::isFinishing);
		assertEquals(change.getString(R.string.password_change_successful), ShadowToast.getTextOfLatestToast());
		assertEquals("pw2", me.getString("password"));
		assertEquals("pw2", UserPrefs.getPassword());
		account.findViewById(R.id.mobile_change_button).performClick();
		assertEquals(".activity.mine.setting.ChangePhoneActivity", next(account).getComponentName().getShortClassName());
	}

	@Test
	public void sendFeedback() throws Exception {
		settings.findViewById(R.id.feedback_button).performClick();
		Activity feedback = next(settings);
		((EditText) feedback.findViewById(R.id.content_text)).setText("Great");
		assertEquals("5", text(feedback, R.id.word_count_text));
		feedback.findViewById(R.id.submit_button).performClick();
		waitFor(feedback::isFinishing);
		assertEquals("Great", Gateway.get().store.find("feedback", "userNbr", me.getString("userNbr")).getString("info"));
	}

	@Test
	public void logOut() {
		UserSession.getInstance().loadState().followCount = 7;
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		main.get().findViewById(R.id.tab_me).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("7", text(main.get(), R.id.tv_follow));
		main.pause().stop();
		confirm(R.id.logout_button);
		waitFor(settings::isFinishing);
		assertFalse(UserSession.getInstance().hasCredentials());
		// back on the Me tab, the counts are no longer the last user's
		main.restart().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("0", text(main.get(), R.id.tv_follow));
	}

	@Test
	public void callTheServiceLine() {
		confirm(R.id.service_hotline_button);
		Intent call = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000000000", call.getDataString());
	}

	@Test
	public void clearTheCache() {
		confirm(R.id.clear_cache_button);
		assertEquals(settings.getString(R.string.cache_cleared), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void readAboutPage() throws Exception {
		settings.findViewById(R.id.user_agreement_button).performClick();
		assertEquals(settings.getString(R.string.label_about), text(next(settings), R.id.title2));
	}

	@Test
	public void walletScreens() throws Exception {
		Activity wallet = mineRow(R.id.ll_wallet);
		wallet.findViewById(R.id.recharge_button).performClick();
		assertEquals(8, ((GridView) next(wallet).findViewById(R.id.grid_view)).getAdapter().getCount());
		wallet.findViewById(R.id.withdraw_button).performClick();
		assertTrue(next(wallet).getComponentName().getShortClassName().endsWith("WithdrawMoneyActivity"));
		wallet.findViewById(R.id.buy_prop_button).performClick();
		assertTrue(next(wallet).getComponentName().getShortClassName().endsWith("BuyPropActivity"));
	}

	@Test
	public void screensStartedFromTheHost() {
		KissGroupActivity group = open(KissGroupActivity.class, new Intent());
		((android.widget.RadioButton) group.findViewById(R.id.official_button)).setChecked(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, ((ViewGroup) group.findViewById(R.id.fragment_layout)).getChildCount());
		assertFalse(open(MyQrCodeActivity.class, new Intent()).isFinishing());
	}
}
