/*
 * Tests how the API layer turns gateway answers into callbacks. A decrypted answer whose header
 * fails the check is sent to onError with its respCode rather than to onResult. A call made with
 * an expired token logs in again and runs its task a second time. Result records whichever
 * callback fires, and await polls until one of them does.
 */
package com.belvivex.funball.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belvivex.funball.Gateway;
import com.belvivex.funball.crypto.DataCipher;
import com.belvivex.funball.gateway.UserCodes;
import com.belvivex.funball.user.UserSession;

import java.util.function.BiConsumer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GatewayApiTest {

	/**
	 * Each field stays null until its callback runs, which is what await polls for.
	 */
	static class Result extends ApiResponseHandler {
		String resp, code;

		@Override
		public void onResult(String resp) {
			this.resp = resp;
		}

		@Override
		public void onError(String errcode, String errmsg) {
			code = errcode;
		}
	}

	private static void await(Result r) throws InterruptedException {
		// Polls for up to 1000 rounds of 10 ms, about ten seconds, idling the main looper each
		// round so callbacks posted there can run. On timeout it returns quietly, and the test's
		// asserts then fail.
		for (int i = 0; i < 1000 && r.resp == null && r.code == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	// calls the API as the app's tasks do: the task passes itself, to run again after a new login
	private static Result call(BiConsumer<ApiResponseHandler, Runnable> api) throws InterruptedException {
		Result r = new Result();
		// An anonymous Runnable is used so that this is the task itself, which the API can run
		// again after logging in anew.
		new Runnable() {
			@Override
			public void run() {
				api.accept(r, this);
			}
		}.run();
		await(r);
		return r;
	}

	@Test
	public void answerWithBadSignIsRefused() {
		Result r = new Result();
		// The body is encrypted with DataCipher like a real answer, but its H value does not pass
		// the check, so only onError fires, with the body's respCode.
		r.onSuccess(200, null, new DataCipher().encrypt("{\"D\":{\"respCode\":\"TRS_SUCC\",\"respMsg\":\"OK\"},\"H\":\"0\"}"));
		assertNull(r.resp);
		assertEquals("TRS_SUCC", r.code);
	}

	@Test
	public void expiredTokenLogsInAgainThenRunsTheAction() throws Exception {
		String nbr = UserCodes.addPhoneUser(Gateway.get().store, "13800000003", "secret").getString("userNbr");
		UserSession.getInstance().setToken("expired");
		int[] runs = { 0 };
		Result r = call((h, task) -> {
			runs[0]++;
			GatewayApi.getInstance().messageCount(nbr, h, task);
		});
		// Two runs: the first with the expired token and the second after the automatic login
		// replaced it.
		assertEquals(2, runs[0]);
		assertEquals(0, new JSONObject(r.resp).getJSONObject("D").getInt("messageCount"));
		assertNotEquals("expired", UserSession.getInstance().getToken());
	}
}
