package com.belvivex.funball.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belvivex.funball.Gateway;
import com.belvivex.funball.crypto.DataCipher;
import com.belvivex.funball.gateway.UserCodes;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.user.UserSession;

import java.util.function.BiConsumer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GatewayApiTest {

	static class Result extends ApiResponseHandler {
		String resp, code, msg;

		@Override
		public void onResult(String resp) {
			this.resp = resp;
		}

		@Override
		public void onError(String errcode, String errmsg) {
			code = errcode;
			msg = errmsg;
		}
	}

	private static void await(Result r) throws InterruptedException {
		for (int i = 0; i < 1000 && r.resp == null && r.code == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	// calls the API as the app's tasks do: the task passes itself, to run again after a new login
	private static Result call(BiConsumer<ApiResponseHandler, Runnable> api) throws InterruptedException {
		Result r = new Result();
		new Runnable() {
			@Override
			public void run() {
				api.accept(r, this);
			}
		}.run();
		await(r);
		return r;
	}

	private static JSONObject user(String phone) throws Exception {
		return UserCodes.addPhoneUser(Gateway.get().store, phone, "secret");
	}

	@Test
	public void phoneLoginBringsBackUserAndToken() throws Exception {
		JSONObject registered = user("13800000001");
		Result r = new Result();
		r.setSuccessAction(() -> GatewayApi.getInstance().userLogin("13800000001", "secret", r, null));
		GatewayApi.getInstance().login(new LoginResponseHandler(r), null);
		await(r);
		UserInfo user = new UserInfo();
		user.setLogin(r.resp);
		assertEquals(registered.getString("userNbr"), user.userNbr);
		assertEquals("13800000001", user.mobile);
		assertNotEquals("", UserSession.getInstance().getToken());
	}

	@Test
	public void wrongPasswordComesBackAsError() throws Exception {
		user("13800000002");
		Result r = call((h, task) -> GatewayApi.getInstance().userLogin("13800000002", "wrong", h, task));
		assertNull(r.resp);
		assertEquals("Wrong password", r.msg);
	}

	@Test
	public void answerWithBadSignIsRefused() {
		Result r = new Result();
		r.onSuccess(200, null, new DataCipher().encrypt("{\"D\":{\"respCode\":\"TRS_SUCC\",\"respMsg\":\"OK\"},\"H\":\"0\"}"));
		assertNull(r.resp);
		assertEquals("TRS_SUCC", r.code);
	}

	@Test
	public void expiredTokenLogsInAgainThenRunsTheAction() throws Exception {
		String nbr = user("13800000003").getString("userNbr");
		UserSession.getInstance().setToken("expired");
		int[] runs = { 0 };
		Result r = call((h, task) -> {
			runs[0]++;
			GatewayApi.getInstance().messageCount(nbr, h, task);
		});
		assertEquals(2, runs[0]);
		assertEquals(0, new JSONObject(r.resp).getJSONObject("D").getInt("messageCount"));
		assertNotEquals("expired", UserSession.getInstance().getToken());
	}
}
