/*
 * Checks login through third-party accounts: Platform.setAccount sets which account the sharing
 * SDK reports as signed in, a tap on that service's button on LoginActivity logs in or creates the
 * matching gateway user, and a later LoadingActivity start logs in again from the saved account.
 */
package com.belvivex.funball.login;

import static com.belvivex.funball.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvivex.funball.Gateway;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.LoadingActivity;
import com.belvivex.funball.activity.login.LoginActivity;
import com.belvivex.funball.user.UserSession;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

	@Before
	public void start() {
		Screens.freshProcess();
	}

	@After
	public void signOut() {
		// Clears the signed-in account so the next test starts with none.
		Platform.setAccount(null);
	}

	@Test
	public void qqAccountLogsIn() throws Exception {
		Platform.setAccount(new PlatformDb("qq-openid-1", "Cai", "http://img.example/cai.png", "f"));
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		a.findViewById(R.id.qqButton).performClick();
		waitFor(a::isFinishing);
		// The QQ openid is stored under the wxOpenId column.
		JSONObject user = Gateway.get().store.find("user", "wxOpenId", "qq-openid-1");
		assertEquals("Cai", user.getString("nickName"));
		// The "f" given with the account is saved as gender "0".
		assertEquals("0", user.getString("gender"));
		assertEquals(user.getString("userNbr"), UserSession.getInstance().loadState().userNbr);

		// a later start logs in again with the saved QQ account
		user.put("nickName", "Dan");
		Screens.freshProcess();
		Robolectric.buildActivity(LoadingActivity.class).setup();
		waitFor(() -> "Dan".equals(UserSession.getInstance().loadState().nickName));
		assertEquals("Dan", UserSession.getInstance().loadState().nickName);
	}

	@Test
	public void noSignedInAccountStaysOnLogin() {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		a.findViewById(R.id.weiboButton).performClick();
		// With no signed-in account, the tap leaves no dialog showing and no user number saved.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(a.isFinishing());
		assertTrue(UserSession.getInstance().loadState().userNbr.isEmpty());
	}
}
