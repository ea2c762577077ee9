/*
 * Builds, encrypts, signs and posts requests to a remote HTTP gateway, and offers static helpers
 * that check and read the gateway's replies. Each JSON request method follows one path: it
 * attaches the caller's onSuccess to the handler, fills a HashMap with a transCode, the request
 * time and usually the session token, adds its own fields, turns the map into JSON text once, and
 * posts that text encrypted under D with an MD5 signature of the same plaintext under H. The reply
 * goes to the caller's ApiResponseHandler, and verifyResponse, getRespCode, getRespMsg and
 * isSuccess read such replies. One lazily created instance from getInstance shares a single
 * AsyncHttpClient and DataCipher across all calls. The two upload methods take another path: they
 * send a file and a hash over a fixed prefix and the user number, with no D or H.
 */
package com.belvivex.funball.api;

import com.amap.api.maps2d.model.LatLng;
import com.belvivex.funball.api.model.ActivityQueryInfo;
import com.belvivex.funball.api.model.AppointballInfo;
import com.belvivex.funball.api.model.ChatMessageRequest;
import com.belvivex.funball.api.model.CircleTeamInfo;
import com.belvivex.funball.api.model.CommentInfo;
import com.belvivex.funball.api.model.CompleteUserInfo;
import com.belvivex.funball.api.model.ContactInfo;
import com.belvivex.funball.api.model.HomeQuery;
import com.belvivex.funball.api.model.LeagueDistributeInfo;
import com.belvivex.funball.api.model.ListPage;
import com.belvivex.funball.api.model.LocationInfo;
import com.belvivex.funball.api.model.MatchRequest;
import com.belvivex.funball.api.model.MatchSubmitRequest;
import com.belvivex.funball.api.model.MemberGroup;
import com.belvivex.funball.api.model.ParterSummary;
import com.belvivex.funball.api.model.SponsorData;
import com.belvivex.funball.api.model.SportsTeamInfo;
import com.belvivex.funball.api.model.ThirdPartyUserInfo;
import com.belvivex.funball.api.model.UserProfile;
import com.belvivex.funball.asynchttp.AsyncHttpClient;
import com.belvivex.funball.asynchttp.RequestParams;
import com.belvivex.funball.crypto.DataCipher;
import com.belvivex.funball.codec.Md5Util;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.user.prefs.UserPrefs;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.util.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object holds a single AsyncHttpClient and a single DataCipher for the whole process. The
 * constructor is private, so callers can reach it only through getInstance.
 */
public class GatewayApi {

	/**
	 * Serves as the scheme prefix of every gateway URL built below and as the tag given to
	 * LogUtils.logDebug, so changing it changes the log tag as well.
	 */
	private final String protocol = "http";

	/**
	 * Shared by all request methods. Its connect timeout is set once in the constructor, so a
	 * change there applies to every later call.
	 */
	private AsyncHttpClient client;
	/**
	 * Turns the plaintext JSON body of each request into the D parameter. One instance serves
	 * every call.
	 */
	private DataCipher cipher;

	/**
	 * Created on the first getInstance call and kept for the life of the process. Nothing here
	 * ever resets it.
	 */
	private static GatewayApi instance;
	/**
	 * The monitor for the null check in getInstance. Two threads that call it at the same moment
	 * still get one shared GatewayApi.
	 */
	private static Object lock = new Object();

	/**
	 * Takes the lock on every call, not only the first, so the null check and the creation run as
	 * one step. The cost is a short synchronized block on each call.
	 */
	public static GatewayApi getInstance() {
		synchronized (lock) {
			if (instance == null) {
				instance = new GatewayApi();
			}
			return instance;
		}
	}

	private GatewayApi() {
		// Runs once, from getInstance. The client and cipher built here are reused by every later
		// request.
		client = new AsyncHttpClient();
		// 20 * 1000 gives 20000, which is passed to the client as its connect timeout. No other
		// timeout is changed here.
		client.setConnectTimeout(20 * 1000);
		cipher = new DataCipher();
	}

	/**
	 * Produces the D parameter from the plaintext JSON. signData hashes that same plaintext, not
	 * this encrypted output.
	 */
	private String encryptData(String data) {
		return cipher.encrypt(data);
	}

	/**
	 * Appends a fixed key suffix to the text and returns the MD5 from Md5Util. It builds H for
	 * outgoing requests and checks H on replies, so its input must match the signed text character
	 * for character.
	 */
	private static String signData(String data) {
		return Md5Util.md5(data + "YOUR_SIGN_KEY");
	}

	// 校验响应中 D 部分的签名与 H 是否一致
	public static boolean verifyResponse(String text) {
		// Starts as false, so a parse failure leaves the method reporting the reply as not
		// verified.
		boolean result = false;
		try {
			JSONObject json = new JSONObject(text);
			// Cuts the raw D value straight out of the reply text instead of re-serializing the
			// parsed object, whose key order or spacing could differ and change the hash. The
			// reply must put D before H, written exactly as "D": and ,"H": with no spaces.
			// Example: in {"D":{"respCode":"TRS_SUCC"},"H":"x"}, "D": starts at index 1; adding
			// its 4 characters gives 5. The cut then stops at ,"H": and leaves
			// {"respCode":"TRS_SUCC"}.
			String params = text.substring(text.indexOf("\"D\":") + 4, text.indexOf(",\"H\":"));
			String sign = json.getString("H");
			// Compares the local MD5 of that slice with H. String.equals is case-sensitive, so H
			// must use the same hex case as Md5Util's output.
			result = signData(params).equals(sign);
		} catch (JSONException e) {
			// A reply that is not valid JSON, or that has no H, ends up here, and the method
			// returns false.
			e.printStackTrace();
		}
		return result;
	}

	public static boolean isSuccess(String code) {
		// Compares against the gateway's success code. Null and any other code give false, and
		// calling equals on the constant first avoids a NullPointerException when code is null.
		return "TRS_SUCC".equals(code);
	}

	public static String getRespCode(JSONObject json) {
		// Reads respCode from the D object of an already parsed reply. The reply must hold an
		// object under D, because optJSONObject returns null otherwise and the next call needs an
		// object. A missing respCode gives an empty string, which isSuccess treats as failure.
		json = json.optJSONObject("D");
		return json.optString("respCode");
	}

	public static String getRespMsg(JSONObject json) {
		// The same lookup as getRespCode, but for respMsg. An absent message comes back as an
		// empty string.
		json = json.optJSONObject("D");
		return json.optString("respMsg");
	}

	// 检测手机号是否已注册
	public void checkUserPhone(String phoneNo, ApiResponseHandler handler, Runnable onSuccess) {
		// onSuccess is attached before the post, so the handler already holds it when the
		// asynchronous reply arrives. Every JSON request method below starts with this same step.
		handler.setSuccessAction(onSuccess);
		// Only the D and H form fields go into this object. All business fields travel inside the
		// encrypted JSON instead.
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		// transCode names the operation for the gateway. Here it matches the last URL path
		// segment; a few methods below send a code that differs from their own method name.
		map.put("transCode", "checkUserPhone");
		// Taken from DateUtils.now while the body is built, so it records when the request was
		// assembled, before the post is issued.
		map.put("requestTime", DateUtils.now());
		// The session token is read again from UserSession on each call, so a newer token is
		// picked up by the next request without any change to this class.
		map.put("token", UserSession.getInstance().getToken());
		map.put("mobile", phoneNo);
		// D and H both come from this one string, so the signature covers exactly the characters
		// that were encrypted. A field added to the map after this line would be in neither.
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		// H is the MD5 of the plaintext, not of the ciphertext in D. A receiver can check it only
		// after decrypting D.
		params.put("H", signData(text));
		// post returns at once and the reply goes to handler later. This method therefore has no
		// result of its own.
		client.post(protocol + "://gateway.backend.example/gateway/remote/user/checkUserPhone", params, handler);
		// Logs the plaintext body, mobile number included, with the protocol string as the tag. It
		// runs after the post is issued.
		LogUtils.logDebug(protocol, text);
	}

	// 登录接口
	public void userLogin(String userName, String pwd, ApiResponseHandler handler, Runnable onSuccess) {
		// Sends userName and password inside the encrypted body, along with the current session
		// token.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "userLogin");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userName", userName);
		map.put("password", pwd);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/user/userLogin", params, handler);
		// Logs only the operation name, not the body, which keeps the password out of the debug
		// log. userRegister and modifyUserPwd do the same.
		LogUtils.logDebug(protocol, "userLogin");
	}

	// 第三方账号注册
	public void userThirdPartyRegister(ThirdPartyUserInfo user, ApiResponseHandler handler, Runnable onSuccess) {
		// Copies six fields from ThirdPartyUserInfo into the body, starting with wxOpenId. No
		// emptiness check is made, unlike postModifyUserBaseInfo, so every key is put into the map
		// whatever the caller filled in.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "userThirdPartyRegister");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("wxOpenId", user.wxOpenId);
		map.put("gender", user.gender);
		map.put("nickName", user.nickName);
		map.put("headPic", user.headPic);
		map.put("email", user.email);
		map.put("registerType", user.registerType);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/user/userThirdPartyRegister", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 客户端登录
	public void login(ApiResponseHandler handler, Runnable onSuccess) {
		// Among the JSON requests in this class, this is the only one that sends no session token.
		// It sends clientKey and clientSecret instead.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "login");
		map.put("clientKey", "YOUR_CLIENT_KEY");
		map.put("clientSecret", "YOUR_CLIENT_SECRET");
		map.put("requestTime", DateUtils.now());
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/login", params, handler);
		// A fixed label is logged instead of the body, so the client credentials are not written
		// to the log.
		LogUtils.logDebug(protocol, "login");
	}

	// 用户注册
	public void userRegister(String phoneNo, String pwd, ApiResponseHandler handler, Runnable onSuccess) {
		// Sends the number under the key phoneNo. checkUserPhone, forgotPassword and getTokenPwd
		// send a number under mobile instead.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "userRegister");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("phoneNo", phoneNo);
		map.put("password", pwd);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/user/userRegister", params, handler);
		LogUtils.logDebug(protocol, "userRegister");
	}

	// 用户忘记密码
	public void forgotPassword(String phoneNo, ApiResponseHandler handler, Runnable onSuccess) {
		// The phone number goes out under mobile. After the post, the whole body, number included,
		// is logged.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "forgotPassword");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("mobile", phoneNo);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/user/forgotPassword", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 完善用户信息
	public void completeUserInfo(CompleteUserInfo user, ApiResponseHandler handler, Runnable onSuccess) {
		// Unlike the modifyUser* wrappers, this puts all four fields into the map on every call,
		// invitationCode included, whatever their values.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "completeUserInfo");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", user.userNbr);
		map.put("gender", user.gender);
		map.put("nickName", user.nickName);
		map.put("invitationCode", user.invitationCode);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/user/completeUserInfo", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 基本用户信息
	public void queryBaseUser(String userNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// Asks for one user's record by userNbr. moreBaseUser, queryUserDetail and moreUserDetail
		// use the same one-field body and differ only in transCode and URL.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "queryBaseUser");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/user/queryBaseUser", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 更多信息
	public void moreBaseUser(String userNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// Same body as queryBaseUser. Only the transCode moreBaseUser and its path set it apart.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "moreBaseUser");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/user/moreBaseUser", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 用户信息
	public void queryUserDetail(String userNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// Same body as queryBaseUser. Only the transCode queryUserDetail and its path set it
		// apart.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "queryUserDetail");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/user/queryUserDetail", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 更多用户详情
	public void moreUserDetail(String userNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// Same body as queryBaseUser. Only the transCode moreUserDetail and its path set it apart.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "moreUserDetail");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/user/moreUserDetail", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 修改个人信息（个人介绍）
	public void modifyUserSign(String userNbr, String sign, ApiResponseHandler handler, Runnable onSuccess) {
		// Passes sign in the fourth slot of postModifyUserBaseInfo with every other optional slot
		// null. The body carries userNbr and sign only; an empty sign leaves userNbr alone.
		postModifyUserBaseInfo(userNbr, null, null, sign, null, null, null, null, null, handler, onSuccess);
	}

	// 修改个人信息（昵称）
	public void modifyUserNickName(String userNbr, String nickName, ApiResponseHandler handler, Runnable onSuccess) {
		// nickName takes the second slot. The helper drops an empty string, so this call cannot
		// set the nickname to empty.
		postModifyUserBaseInfo(userNbr, nickName, null, null, null, null, null, null, null, handler, onSuccess);
	}

	// 修改个人信息（年龄段）
	public void modifyUserAgeBlock(String userNbr, String ageBlock, ApiResponseHandler handler, Runnable onSuccess) {
		// ageBlock takes the fifth slot and is passed through unchanged. Any value check is left
		// to the gateway.
		postModifyUserBaseInfo(userNbr, null, null, null, ageBlock, null, null, null, null, handler, onSuccess);
	}

	// 修改个人信息（性别）
	public void modifyUserGender(String userNbr, boolean isMan, ApiResponseHandler handler, Runnable onSuccess) {
		// Turns the flag into a gender string: true sends MALE and false sends FEMALE. No other
		// value can be sent through this method.
		if (isMan) {
			postModifyUserBaseInfo(userNbr, null, null, null, null, "MALE", null, null, null, handler, onSuccess);
		} else {
			postModifyUserBaseInfo(userNbr, null, null, null, null, "FEMALE", null, null, null, handler, onSuccess);
		}
	}

	// 修改个人信息（邮箱）
	public void modifyUserEmail(String userNbr, String email, ApiResponseHandler handler, Runnable onSuccess) {
		// email takes the third slot. As with the other wrappers, an empty string is left out of
		// the body, not sent.
		postModifyUserBaseInfo(userNbr, null, email, null, null, null, null, null, null, handler, onSuccess);
	}

	// 修改个人密码
	public void modifyUserPwd(String userNbr, String originalPwd, String newPwd, ApiResponseHandler handler, Runnable onSuccess) {
		// Goes to its own endpoint rather than through postModifyUserBaseInfo, so oldPassword and
		// newPassword are always in the body, even when empty. The log line records only the
		// operation name.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "modifyUserPwd");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userNbr);
		map.put("oldPassword", originalPwd);
		map.put("newPassword", newPwd);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/user/modifyUserPwd", params, handler);
		LogUtils.logDebug(protocol, "modifyUserPwd");
	}

	// 修改个人头像
	public void modifyUserHeadPic(String userNbr, String headPic, ApiResponseHandler handler, Runnable onSuccess) {
		// headPic takes the sixth slot, and every other optional slot stays null.
		postModifyUserBaseInfo(userNbr, null, null, null, null, null, headPic, null, null, handler, onSuccess);
	}

	// 修改个人背景图片
	public void modifyUserBgPics(String userNbr, String bgPic, String bgSmallPic, ApiResponseHandler handler, Runnable onSuccess) {
		// The only wrapper that fills two slots, seven and eight. If one of the pair is empty, the
		// other is still sent on its own.
		postModifyUserBaseInfo(userNbr, null, null, null, null, null, null, bgPic, bgSmallPic, handler, onSuccess);
	}

	// 修改个人基本信息，只提交非空的字段
	private void postModifyUserBaseInfo(String userNbr, String nickName, String email, String sign, String ageBlock, String gender, String headPic, String bgPic, String bgSmallPic, ApiResponseHandler handler,
			Runnable onSuccess) {
		// Shared by all the modifyUser* wrappers except modifyUserPwd. Each optional field is
		// added only when CommonUtil reports it non-empty, so the body holds userNbr plus just the
		// fields being changed. Example: modifyUserNickName("u1", "Kai") yields transCode,
		// requestTime, token, userNbr and nickName, and nothing else.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "modifyUserBaseInfo");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userNbr);
		if (!CommonUtil.isNullOrEmpty(nickName)) {
			map.put("nickName", nickName);
		}
		if (!CommonUtil.isNullOrEmpty(email)) {
			map.put("email", email);
		}
		if (!CommonUtil.isNullOrEmpty(sign)) {
			map.put("sign", sign);
		}
		if (!CommonUtil.isNullOrEmpty(ageBlock)) {
			map.put("ageBlock", ageBlock);
		}
		if (!CommonUtil.isNullOrEmpty(gender)) {
			map.put("gender", gender);
		}
		if (!CommonUtil.isNullOrEmpty(headPic)) {
			map.put("headPic", headPic);
		}
		if (!CommonUtil.isNullOrEmpty(bgPic)) {
			map.put("bgPic", bgPic);
		}
		if (!CommonUtil.isNullOrEmpty(bgSmallPic)) {
			map.put("bgSmallPic", bgSmallPic);
		}
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/user/modifyUserBaseInfo", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 修改手机号码
	public void modifyUserMobile(String userNbr, String mobile, ApiResponseHandler handler, Runnable onSuccess) {
		// Has its own transCode, separate from modifyUserBaseInfo. mobile is always put into the
		// body, even when empty.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "modifyUserMobile");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userNbr);
		map.put("mobile", mobile);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/user/modifyUserMobile", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 获得修改密码的验证码
	public void getTokenPwd(String phoneNo, ApiResponseHandler handler, Runnable onSuccess) {
		// Asks for a verification code for the given phone, sent under mobile. The body is logged
		// in plaintext after the post.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "getTokenPwd");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("mobile", phoneNo);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/user/getTokenPwd", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 意见反馈
	public void feedback(String userNbr, String info, ApiResponseHandler handler, Runnable onSuccess) {
		// The free-text info is sent unchanged. No length check or trimming happens here.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "feedback");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userNbr);
		map.put("info", info);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/user/feedback", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 用户的运动类型
	public void userSportsTypes(String userNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// Queries the sports types tied to userNbr. It posts under the sportstype path group, not
		// under user.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "userSportsTypes");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/sportstype/userSportsTypes", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 选择体育类型
	public void chooseSportsType(String userNbr, String activityType, String subActivityType, String integralMatchCalcRule, ApiResponseHandler handler, Runnable onSuccess) {
		// activityType, subActivityType and integralMatchCalcRule are sent exactly as given, with
		// no emptiness filter, under the active/common path.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "chooseSportsType");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userNbr);
		map.put("activityType", activityType);
		map.put("subActivityType", subActivityType);
		map.put("integralMatchCalcRule", integralMatchCalcRule);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/active/common/chooseSportsType", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 修改用户位置经纬度，并在本地保存该位置
	public void modifyLocation(String userNbr, LocationInfo location, ApiResponseHandler handler, Runnable onSuccess) {
		// Reads lat and lng from LocationInfo, together with the text fields city, province and
		// area.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "modifyLocation");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userNbr);
		map.put("lat", location.latitude);
		map.put("lng", location.longitude);
		map.put("city", location.city);
		map.put("province", location.province);
		map.put("area", location.area);
		// The coordinates are saved locally before the body is built and sent. The saved location
		// therefore changes even if the post later fails or the gateway rejects it.
		UserPrefs.saveLocation(new LatLng(location.latitude, location.longitude));
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/user/modifyLocation", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 批量查询手机号是否已经注册
	public void queryExistMobileList(ArrayList<String> list, ApiResponseHandler handler, Runnable onSuccess) {
		// Checks many phone numbers in one call. The list is iterated directly, so it must not be
		// null; an empty list sends an empty mobileList array.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "queryExistMobileList");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		JSONArray arr = new JSONArray();
		for (String mobile : list) {
			arr.put(mobile);
		}
		// mobileList is put into the JSONObject after it is built from the map, so it is written
		// as a JSON array of strings, for example ["111","222"].
		JSONObject json = new JSONObject(map);
		try {
			json.put("mobileList", arr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String text = json.toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/user/queryExistMobileList", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 创建运动球队
	public void createSportsTeam(SportsTeamInfo team, ApiResponseHandler handler, Runnable onSuccess) {
		// Builds the team-creation body from SportsTeamInfo. Only the three picture fields at the
		// end are optional; every other field is always put into the map.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();

		// A maxMemberCount of 0 is taken as no limit and replaced with 9999. The value is written
		// into the caller's SportsTeamInfo, so team.maxMemberCount reads 9999 after the call, not
		// 0.
		if (team.maxMemberCount == 0) {
			team.maxMemberCount = 9999;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "createSportsTeam");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("teamName", team.teamName);
		map.put("creatorNbr", team.creatorNbr);
		map.put("sportsTypeNbr", team.sportsTypeNbr);
		map.put("maxMemberCount", team.maxMemberCount);
		map.put("description", team.description);
		map.put("province", team.province);
		map.put("city", team.city);
		map.put("area", team.area);
		map.put("address", team.address);
		map.put("longitude", team.longitude);
		map.put("latitude", team.latitude);
		map.put("photos", team.photos);
		map.put("thumbPhotos", team.thumbPhotos);
		map.put("selectedTagIds", team.selectedTagIds);
		map.put("selectedTagsName", team.selectedTagsName);
		map.put("voiceAmr", team.voiceAmr);
		map.put("voiceMp3", team.voiceMp3);
		// teamLogo, bgPic and bgSmallPic are added only when non-empty, so a team created without
		// artwork leaves those keys out.
		if (!CommonUtil.isNullOrEmpty(team.teamLogo)) {
			map.put("teamLogo", team.teamLogo);
		}
		if (!CommonUtil.isNullOrEmpty(team.bgPic)) {
			map.put("bgPic", team.bgPic);
		}
		if (!CommonUtil.isNullOrEmpty(team.bgSmallPic)) {
			map.put("bgSmallPic", team.bgSmallPic);
		}
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/team/createSportsTeam", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 修改运动球队
	public void modifySportsTeam(SportsTeamInfo team, ApiResponseHandler handler, Runnable onSuccess) {
		// Unlike createSportsTeam, this sends teamLogo, bgPic and bgSmallPic on every call. It
		// also adds nbr to name the team, and leaderNbr.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();

		// Same rule as on create: 0 becomes 9999, again written back into the caller's object.
		if (team.maxMemberCount == 0) {
			team.maxMemberCount = 9999;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "modifySportsTeam");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("nbr", team.nbr);
		map.put("teamName", team.teamName);
		map.put("creatorNbr", team.creatorNbr);
		map.put("teamLogo", team.teamLogo);
		map.put("sportsTypeNbr", team.sportsTypeNbr);
		map.put("maxMemberCount", team.maxMemberCount);
		map.put("description", team.description);
		map.put("province", team.province);
		map.put("city", team.city);
		map.put("area", team.area);
		map.put("address", team.address);
		map.put("longitude", team.longitude);
		map.put("latitude", team.latitude);
		map.put("photos", team.photos);
		map.put("thumbPhotos", team.thumbPhotos);
		map.put("selectedTagIds", team.selectedTagIds);
		map.put("selectedTagsName", team.selectedTagsName);
		map.put("bgPic", team.bgPic);
		map.put("bgSmallPic", team.bgSmallPic);
		map.put("voiceAmr", team.voiceAmr);
		map.put("voiceMp3", team.voiceMp3);
		map.put("leaderNbr", team.leaderNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/team/modifySportsTeam", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 查询我创建的运动队
	public void queryMyCreateSportsTeam(String userNbr, int pageIndex, int numPerPage, ApiResponseHandler handler, Runnable onSuccess) {
		// A paged query. pageIndex and numPerPage go through as ints with no check, so whether
		// pages count from zero or one is up to the gateway.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "queryMyCreateSportsTeam");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userNbr);
		map.put("pageIndex", pageIndex);
		map.put("numPerPage", numPerPage);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/team/queryMyCreateSportsTeam", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 查询运动队详情
	public void sportsTeamDetail(String teamNbr, String userNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// Sends the viewing userNbr along with teamNbr.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "sportsTeamDetail");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("teamNbr", teamNbr);
		map.put("userNbr", userNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/team/sportsTeamDetail", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 加入球队
	public void joinTeam(String userNbr, String teamNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// Sends only the joining user and the target team. Any limit on team size is left to the
		// gateway.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "joinTeam");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userNbr);
		map.put("teamNbr", teamNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/team/joinTeam", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 查询我加入的运动队
	public void queryMyJoinSportsTeam(String userNbr, int pageIndex, int numPerPage, ApiResponseHandler handler, Runnable onSuccess) {
		// A paged list of teams the user has joined, with the same paging fields as
		// queryMyCreateSportsTeam.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "queryMyJoinSportsTeam");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userNbr);
		map.put("pageIndex", pageIndex);
		map.put("numPerPage", numPerPage);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/team/queryMyJoinSportsTeam", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 创建圈组队
	public void createCircleTeam(CircleTeamInfo team, ApiResponseHandler handler, Runnable onSuccess) {
		// Posted under the circle path. Unlike createSportsTeam, teamLogo, bgPic and bgSmallPic
		// are always sent, and there are no tag fields.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();

		// The same rule that turns 0 into 9999 applies here, and it changes the caller's
		// CircleTeamInfo.
		if (team.maxMemberCount == 0) {
			team.maxMemberCount = 9999;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "createCircleTeam");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("teamName", team.teamName);
		map.put("creatorNbr", team.creatorNbr);
		map.put("sportsTypeNbr", team.sportsTypeNbr);
		map.put("maxMemberCount", team.maxMemberCount);
		map.put("description", team.description);
		map.put("province", team.province);
		map.put("city", team.city);
		map.put("area", team.area);
		map.put("address", team.address);
		map.put("longitude", team.longitude);
		map.put("latitude", team.latitude);
		map.put("photos", team.photos);
		map.put("thumbPhotos", team.thumbPhotos);
		map.put("teamLogo", team.teamLogo);
		map.put("bgPic", team.bgPic);
		map.put("bgSmallPic", team.bgSmallPic);
		map.put("voiceAmr", team.voiceAmr);
		map.put("voiceMp3", team.voiceMp3);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/circle/createCircleTeam", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 修改圈组队
	public void modifyCircleTeam(CircleTeamInfo team, ApiResponseHandler handler, Runnable onSuccess) {
		// Adds nbr and leaderNbr to the create body. maxMemberCount is again forced from 0 to 9999
		// before it is used.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();

		if (team.maxMemberCount == 0) {
			team.maxMemberCount = 9999;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "modifyCircleTeam");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("nbr", team.nbr);
		map.put("teamName", team.teamName);
		map.put("creatorNbr", team.creatorNbr);
		map.put("sportsTypeNbr", team.sportsTypeNbr);
		map.put("maxMemberCount", team.maxMemberCount);
		map.put("description", team.description);
		map.put("province", team.province);
		map.put("city", team.city);
		map.put("area", team.area);
		map.put("address", team.address);
		map.put("longitude", team.longitude);
		map.put("latitude", team.latitude);
		map.put("photos", team.photos);
		map.put("thumbPhotos", team.thumbPhotos);
		map.put("teamLogo", team.teamLogo);
		map.put("bgPic", team.bgPic);
		map.put("bgSmallPic", team.bgSmallPic);
		map.put("voiceMp3", team.voiceMp3);
		map.put("voiceAmr", team.voiceAmr);
		map.put("leaderNbr", team.leaderNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/circle/modifyCircleTeam", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 查询我创建的圈组队
	public void queryMyCreateCircleTeam(String userNbr, int pageIndex, int numPerPage, ApiResponseHandler handler, Runnable onSuccess) {
		// A paged list of circle teams created by userNbr. Paging values go through unchecked.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "queryMyCreateCircleTeam");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userNbr);
		map.put("pageIndex", pageIndex);
		map.put("numPerPage", numPerPage);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/circle/queryMyCreateCircleTeam", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 查询我加入的圈组队
	public void queryMyJoinCircleTeam(String userNbr, int pageIndex, int numPerPage, ApiResponseHandler handler, Runnable onSuccess) {
		// A paged list of circle teams userNbr has joined. The body has the same layout as
		// queryMyCreateCircleTeam.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "queryMyJoinCircleTeam");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userNbr);
		map.put("pageIndex", pageIndex);
		map.put("numPerPage", numPerPage);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/circle/queryMyJoinCircleTeam", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 查询运动圈组队详情
	public void sportsCircleDetail(String teamNbr, String userNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// Sends both teamNbr and the viewing userNbr, in the same shape as sportsTeamDetail but
		// under the circle path.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "sportsCircleDetail");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("teamNbr", teamNbr);
		map.put("userNbr", userNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/circle/sportsCircleDetail", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 查询我关注球队
	public void queryMyFollowSportsTeam(String userNbr, int pageIndex, int numPerPage, ApiResponseHandler handler, Runnable onSuccess) {
		// A paged list of followed teams, posted under the fans path rather than team.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "queryMyFollowSportsTeam");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userNbr);
		map.put("pageIndex", pageIndex);
		map.put("numPerPage", numPerPage);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/fans/queryMyFollowSportsTeam", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 查询最近加入球粉列表
	public void queryRecentlyFansList(String parterNbr, int pageIndex, int numPerPage, ApiResponseHandler handler, Runnable onSuccess) {
		// Keyed by parterNbr rather than userNbr. A paged query under the fans path.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "queryRecentlyFansList");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("parterNbr", parterNbr);
		map.put("pageIndex", pageIndex);
		map.put("numPerPage", numPerPage);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/fans/queryRecentlyFansList", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 我关注的球队或个人
	public void myFollowPersonGroup(String parterNbr, int pageIndex, int numPerPage, ApiResponseHandler handler, Runnable onSuccess) {
		// Also keyed by parterNbr, with the same paging fields as queryRecentlyFansList.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "myFollowPersonGroup");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("parterNbr", parterNbr);
		map.put("pageIndex", pageIndex);
		map.put("numPerPage", numPerPage);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/fans/myFollowPersonGroup", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 分享活动
	public void shareActivity(String userNbr, String activityNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// Sends the sharing user and the activity number.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "shareActivity");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userNbr);
		map.put("activityNbr", activityNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/activity/shareActivity", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 查询我创建的活动状况
	public void queryMyCreateActivitySituations(String userNbr, String activityType, int pageIndex, int numPerPage, ApiResponseHandler handler, Runnable onSuccess) {
		// Filters the user's created activities by activityType, sent as given, and pages the
		// result.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "queryMyCreateActivitySituations");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userNbr);
		map.put("activityType", activityType);
		map.put("pageIndex", pageIndex);
		map.put("numPerPage", numPerPage);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/situation/queryMyCreateActivitySituations", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 查询我参与的活动状态
	public void queryMyJoinActivitySituations(String userNbr, String activityType, int pageIndex, int numPerPage, ApiResponseHandler handler, Runnable onSuccess) {
		// The same shape as queryMyCreateActivitySituations, with transCode
		// queryMyJoinActivitySituations.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "queryMyJoinActivitySituations");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userNbr);
		map.put("activityType", activityType);
		map.put("pageIndex", pageIndex);
		map.put("numPerPage", numPerPage);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/situation/queryMyJoinActivitySituations", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 关闭报名
	public void closeEnroll(String activityNbr, String creatorNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// Needs both the activity number and its creatorNbr. The parameters come activity first,
		// creator second; the body keys do not depend on that order.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "closeEnroll");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("creatorNbr", creatorNbr);
		map.put("activityNbr", activityNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/situation/closeEnroll", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 取消活动
	public void cancelActivity(String activityNbr, String creatorNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// Same two fields and order as closeEnroll, with transCode cancelActivity.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "cancelActivity");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("creatorNbr", creatorNbr);
		map.put("activityNbr", activityNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/situation/cancelActivity", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 查询活动参与方
	public void activityQuery(ActivityQueryInfo activityInfo, ApiResponseHandler handler, Runnable onSuccess) {
		// phoneNo, nickName and userNbr are optional filters, sent only when non-empty. The
		// activity number, the activity type and both coordinates are always sent.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "activityQuery");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("activityNbr", activityInfo.activityNbr);
		map.put("activityType", activityInfo.activityType);
		if (!CommonUtil.isNullOrEmpty(activityInfo.phoneNo)) {
			map.put("phoneNo", activityInfo.phoneNo);
		}
		if (!CommonUtil.isNullOrEmpty(activityInfo.nickName)) {
			map.put("nickName", activityInfo.nickName);
		}
		if (!CommonUtil.isNullOrEmpty(activityInfo.userNbr)) {
			map.put("userNbr", activityInfo.userNbr);
		}
		map.put("latitude", activityInfo.latitude);
		map.put("longitude", activityInfo.longitude);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/active/common/activityQuery", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 确认或取消确认活动参与方
	public void activityParterConfirm(ParterSummary summary, ApiResponseHandler handler, Runnable onSuccess) {
		// The wire transCode is activityParterConfirmOrUnConfirm, so this one method covers both
		// confirming and unconfirming. summary.operator is the field that tells them apart.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "activityParterConfirmOrUnConfirm");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("currentUserNbr", summary.currentUserNbr);
		map.put("targetUserNbr", summary.targetUserNbr);
		map.put("activityNbr", summary.activityNbr);
		map.put("operator", summary.operator);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/active/common/activityParterConfirmOrUnConfirm", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 活动报名
	public void activityEnroll(UserProfile profile, ApiResponseHandler handler, Runnable onSuccess) {
		// Copies the enrolment fields from UserProfile. The boolean isPaid is turned into a string
		// just below.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "activityEnroll");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("parterNbr", profile.parterNbr);
		map.put("activityNbr", profile.activityNbr);
		map.put("parterType", profile.parterType);
		map.put("creatorNbr", profile.creatorNbr);
		// isPaid goes out as the string "1" or "0", not as a JSON boolean. A paid profile, for
		// example, gives "isPaid":"1".
		if (profile.isPaid) {
			map.put("isPaid", "1");
		} else {
			map.put("isPaid", "0");
		}
		map.put("amount", profile.amount);
		map.put("payType", profile.payType);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/active/common/activityEnroll", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 取消报名
	public void cancelEnroll(String activityNbr, String activityParterNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// Names the enrolment by activityParterNbr, the per-participant number, not by the user's
		// number.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "cancelEnroll");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("activityParterNbr", activityParterNbr);
		map.put("activityNbr", activityNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/active/common/cancelEnroll", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 权限校验
	public void authCheck(String userNbr, String activityType, String subActivityType, ApiResponseHandler handler, Runnable onSuccess) {
		// Sends the user and the activity type pair to check. The yes or no answer comes back
		// through handler.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "authCheck");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userNbr);
		map.put("activityType", activityType);
		map.put("subActivityType", subActivityType);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/active/common/authCheck", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 查询活动信息
	public void queryActivityInfo(double latitude, double longitude, String sportsTypeNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// latitude and longitude are doubles and go into the JSON as numbers. sportsTypeNbr is
		// sent as given.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "queryActivityInfo");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("latitude", latitude);
		map.put("longitude", longitude);
		map.put("sportsTypeNbr", sportsTypeNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/activity/queryActivityInfo", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 活动详情
	public void queryActivityDetails(double latitude, double longitude, String activityNbr, String currentUserNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// The currentUserNbr parameter is sent under the key userNbr.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "queryActivityDetails");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("latitude", latitude);
		map.put("longitude", longitude);
		map.put("activityNbr", activityNbr);
		map.put("userNbr", currentUserNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/activity/queryActivityDetails", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 按编号查询活动
	public void queryActivityByNbr(String userNbr, String sportsTypeNbr, String activityNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// Sends userNbr, sportsTypeNbr and activityNbr exactly as given.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "queryActivityByNbr");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userNbr);
		map.put("sportsTypeNbr", sportsTypeNbr);
		map.put("activityNbr", activityNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/activity/queryActivityByNbr", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 添加赞助商
	public void addSponsor(SponsorData sponsor, ApiResponseHandler handler, Runnable onSuccess) {
		// addSponsor, querySponsors and removeSponsor all identify sponsors by the uuid key.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "addSponsor");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("uuid", sponsor.uuid);
		map.put("sponsorBgPic", sponsor.sponsorBgPic);
		map.put("sponsorBgSmallPic", sponsor.sponsorBgSmallPic);
		map.put("sponsorName", sponsor.sponsorName);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/activity/addSponsor", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 查询赞助商
	public void querySponsors(String uuid, ApiResponseHandler handler, Runnable onSuccess) {
		// Sends only the uuid, matching the uuid given to addSponsor.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "querySponsors");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("uuid", uuid);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/activity/querySponsors", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 删除赞助商
	public void removeSponsor(String uuid, String bgSmallPic, ApiResponseHandler handler, Runnable onSuccess) {
		// Sends the uuid together with bgSmallPic.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "removeSponsor");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("uuid", uuid);
		map.put("bgSmallPic", bgSmallPic);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/activity/removeSponsor", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 联赛分发
	public void leagueDistribute(LeagueDistributeInfo distribute, ApiResponseHandler handler, Runnable onSuccess) {
		// The transCode is just distribute, posted under active/league. isEdit travels in the same
		// body, so creating and editing go through this one method.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "distribute");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("uuid", distribute.uuid);
		map.put("userNbr", distribute.userNbr);
		map.put("isEdit", distribute.isEdit);
		map.put("activityName", distribute.activityName);
		map.put("holder", distribute.holder);
		map.put("activityBeginTime", distribute.activityBeginTime);
		map.put("activityEndTime", distribute.activityEndTime);
		map.put("minIntegral", distribute.minIntegral);
		// An empty maxParterNum is replaced by "9999" in the caller's object before it is put into
		// the map a few lines below. minParterNum gets no such default.
		if (CommonUtil.isNullOrEmpty(distribute.maxParterNum)) {
			distribute.maxParterNum = "9999";
		}
		map.put("maxIntegral", distribute.maxIntegral);
		map.put("applyEndTime", distribute.applyEndTime);
		map.put("minParterNum", distribute.minParterNum);
		map.put("maxParterNum", distribute.maxParterNum);
		map.put("fee", distribute.fee);
		map.put("totalBonus", distribute.totalBonus);
		map.put("province", distribute.province);
		map.put("city", distribute.city);
		map.put("area", distribute.area);
		map.put("address", distribute.address);
		map.put("lat", distribute.lat);
		map.put("lng", distribute.lng);
		map.put("wordDescFormatter", distribute.wordDescFormatter);
		map.put("bgPic", distribute.bgPic);
		map.put("bgSmallPic", distribute.bgSmallPic);
		map.put("integraMatchCustomName", distribute.integraMatchCustomName);
		map.put("integralMatchCalcRule", distribute.integralMatchCalcRule);
		map.put("mediaId", distribute.mediaId);
		map.put("photos", distribute.photos);
		map.put("thumbPhotos", distribute.thumbPhotos);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/active/league/distribute", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 约定球分发
	public void appointballDistribute(AppointballInfo distribute, ApiResponseHandler handler, Runnable onSuccess) {
		// Mirrors leagueDistribute for the appointball kind. It has the same maxParterNum default
		// and ends with four fields that are added only when non-empty.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "appointballDistribute");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("uuid", distribute.uuid);
		map.put("userNbr", distribute.userNbr);
		map.put("isEdit", distribute.isEdit);
		map.put("activityName", distribute.activityName);
		map.put("activityBeginTime", distribute.activityBeginTime);
		map.put("applyEndTime", distribute.applyEndTime);
		// An empty maxParterNum becomes "9999", written back into the caller's AppointballInfo.
		if (CommonUtil.isNullOrEmpty(distribute.maxParterNum)) {
			distribute.maxParterNum = "9999";
		}
		map.put("maxParterNum", distribute.maxParterNum);
		map.put("fee", distribute.fee);
		map.put("province", distribute.province);
		map.put("city", distribute.city);
		map.put("area", distribute.area);
		map.put("address", distribute.address);
		map.put("lat", distribute.lat);
		map.put("lng", distribute.lng);
		map.put("wordDescFormatter", distribute.wordDescFormatter);
		map.put("sportsBgPic", distribute.sportsBgPic);
		map.put("sportsSmallBgPic", distribute.sportsSmallBgPic);
		map.put("duration", distribute.duration);
		map.put("activityAfterword", distribute.activityAfterword);
		map.put("isPublic", distribute.isPublic);
		map.put("activityNbr", distribute.activityNbr);
		// wordDesc, mediaId, photos and thumbPhotos are left out entirely when empty.
		// wordDescFormatter, above, is always sent.
		if (!CommonUtil.isNullOrEmpty(distribute.wordDesc)) {
			map.put("wordDesc", distribute.wordDesc);
		}
		if (!CommonUtil.isNullOrEmpty(distribute.mediaId)) {
			map.put("mediaId", distribute.mediaId);
		}
		if (!CommonUtil.isNullOrEmpty(distribute.photos)) {
			map.put("photos", distribute.photos);
		}
		if (!CommonUtil.isNullOrEmpty(distribute.thumbPhotos)) {
			map.put("thumbPhotos", distribute.thumbPhotos);
		}
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/active/appointball/appointballDistribute", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 约定球参与方确认
	public void confirmCollection(String activeNbr, String activityParterNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// The activity number goes out under activeNbr, not activityNbr as in most other calls
		// here.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "confirmCollection");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("activityParterNbr", activityParterNbr);
		map.put("activeNbr", activeNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/active/appointball/confirmCollection", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 创建活动的时候为运动类型赋值
	public void setActivitySportsType(ContactInfo contact, ApiResponseHandler handler, Runnable onSuccess) {
		// Copies four fields from ContactInfo, with the uuid first.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "setActivitySportsType");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("uuid", contact.uuid);
		map.put("sportsType", contact.sportsType);
		map.put("parterType", contact.parterType);
		map.put("activityTypeCode", contact.activityTypeCode);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/active/common/setActivitySportsType", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 主首页明细查询
	public void queryHomeDetail(HomeQuery query, ApiResponseHandler handler, Runnable onSuccess) {
		// cityName, userNbr and sportsTypes are optional filters, sent only when non-empty.
		// searchKey, activityType, the paging fields and the current coordinates are always sent.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "queryHomeDetail");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		if (!CommonUtil.isNullOrEmpty(query.cityName)) {
			map.put("cityName", query.cityName);
		}
		if (!CommonUtil.isNullOrEmpty(query.userNbr)) {
			map.put("userNbr", query.userNbr);
		}
		map.put("pageIndex", query.pageIndex);
		map.put("numPerPage", query.numPerPage);
		map.put("currentLatitude", query.currentLatitude);
		map.put("currentLongitude", query.currentLongitude);
		map.put("activityType", query.activityType);
		map.put("searchKey", query.searchKey);
		if (!CommonUtil.isNullOrEmpty(query.sportsTypes)) {
			map.put("sportsTypes", query.sportsTypes);
		}
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/index/queryHomeDetail", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 活动点赞
	public void activityPraise(String activityNbr, String currentUserNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// currentUserNbr is sent under userNbr.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "activityPraise");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", currentUserNbr);
		map.put("activityNbr", activityNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/active/common/activityPraise", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 联赛活动查询编辑值
	public void leagueEditDetailQuery(String currentUserNbr, String activityNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// Sends currentUserNbr and activityNbr under those same key names.
		// appointballEditDetailQuery uses the same pair.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "leagueEditDetailQuery");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("currentUserNbr", currentUserNbr);
		map.put("activityNbr", activityNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/active/league/leagueEditDetailQuery", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 约定球活动查询编辑值
	public void appointballEditDetailQuery(String currentUserNbr, String activityNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// The same two fields as leagueEditDetailQuery, posted under the appointball path.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "appointballEditDetailQuery");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("currentUserNbr", currentUserNbr);
		map.put("activityNbr", activityNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/active/appointball/appointballEditDetailQuery", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 生成分组
	public void leagueGroup(String activityNbr, String groupNum, String topPositionNum, String seedNbrs, ApiResponseHandler handler, Runnable onSuccess) {
		// groupNum, topPositionNum and seedNbrs are strings passed as given. seedNbrs is one
		// string, so the caller has to pack several seeds into it.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "leagueGroup");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("activityNbr", activityNbr);
		map.put("groupNum", groupNum);
		map.put("topPositionNum", topPositionNum);
		map.put("seedNbrs", seedNbrs);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/active/league/leagueGroup", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 查看分组
	public void leagueGroupQuery(String activityNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// Sends only the activity number. leagueGroupCompletePublish and lookUpEliminateGroup use
		// the same shape.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "leagueGroupQuery");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("activityNbr", activityNbr);

		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/active/league/leagueGroupQuery", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 小组赛分组查询
	public void leagueRoundGroupQuery(String currentUserNbr, String activityNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// Sends currentUserNbr under that same name, unlike lookUpRoundSchedules, which sends it
		// as userNbr.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "leagueRoundGroupQuery");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("currentUserNbr", currentUserNbr);
		map.put("activityNbr", activityNbr);

		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/active/league/leagueRoundGroupQuery", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 分组完成后发布
	public void leagueGroupCompletePublish(String activityNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// Takes the activity number only and posts it under active/league.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "leagueGroupCompletePublish");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("activityNbr", activityNbr);

		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/active/league/leagueGroupCompletePublish", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 小组赛赛程
	public void lookUpRoundSchedules(String currentUserNbr, String activityNbr, String roundGroupNbr, String matchOver, String index, ApiResponseHandler handler, Runnable onSuccess) {
		// roundGroupNbr is sent as nbr and currentUserNbr as userNbr. matchOver and index are
		// strings sent as given.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "lookUpRoundSchedules");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", currentUserNbr);
		map.put("activityNbr", activityNbr);
		map.put("nbr", roundGroupNbr);
		map.put("matchOver", matchOver);
		map.put("index", index);

		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/active/league/lookUpRoundSchedules", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 淘汰赛赛程
	public void lookUpEliminateSchedules(String currentUserNbr, String activityNbr, String eliminateGroupNbr, String index, ApiResponseHandler handler, Runnable onSuccess) {
		// eliminateGroupNbr is sent as nbr and currentUserNbr as userNbr.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "lookUpEliminateSchedules");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", currentUserNbr);
		map.put("activityNbr", activityNbr);
		map.put("nbr", eliminateGroupNbr);
		map.put("index", index);

		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/active/league/lookUpEliminateSchedules", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 淘汰赛分组
	public void lookUpEliminateGroup(String activityNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// Takes the activity number only and posts it under active/league.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "lookUpEliminateGroup");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("activityNbr", activityNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/active/league/lookUpEliminateGroup", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 小组赛结果录入界面查询
	public void lookUpRoundResult(String currentUserNbr, String activityNbr, String roundGroupNbr, String matchOver, ApiResponseHandler handler, Runnable onSuccess) {
		// Has the same keys as lookUpRoundSchedules, without index. roundGroupNbr goes out as nbr.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "lookUpRoundResult");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", currentUserNbr);
		map.put("activityNbr", activityNbr);
		map.put("nbr", roundGroupNbr);
		map.put("matchOver", matchOver);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/active/league/lookUpRoundResult", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 确认小组赛比分结果录入
	public void sureRoundResult(MemberGroup memberGroup, ApiResponseHandler handler, Runnable onSuccess) {
		// Sends the entered group-stage scores. The fixed fields come from the map, and the
		// per-member scores are added afterwards as an array.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "sureRoundResult");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("currentUserNbr", memberGroup.currentUserNbr);
		map.put("activityNbr", memberGroup.activityNbr);
		JSONObject json = new JSONObject(map);
		JSONArray jsonArray = new JSONArray();
		// Each member must be a ListPage, as the cast requires. Any other type throws
		// ClassCastException before anything is sent. An empty members list gives an empty
		// roundMemberScores array.
		for (int i = 0; i < memberGroup.members.size(); i++) {
			ListPage item = (ListPage) memberGroup.members.get(i);
			// Each entry carries four fields. Two members, for example, give a two-element array
			// of objects, each with parterNbr, groupTotalScore, groupIntegral and position.
			Map<String, Object> map2 = new HashMap<String, Object>();
			map2.put("parterNbr", item.parterNbr);
			map2.put("groupTotalScore", item.groupTotalScore);
			map2.put("groupIntegral", item.groupIntegral);
			map2.put("position", item.position);
			JSONObject json2 = new JSONObject(map2);
			jsonArray.put(json2);
		}
		try {
			// putOpt gets a non-null array here, so the key is always written. Putting it after
			// the map is converted keeps it a JSON array of objects.
			json.putOpt("roundMemberScores", jsonArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String text = json.toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/active/league/sureRoundResult", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 提交淘汰赛的录入结果
	public void sureScheduleResult(MatchSubmitRequest msr, ApiResponseHandler handler, Runnable onSuccess) {
		// The prize fields are added only when non-empty, so a plain result submission carries no
		// prize keys.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "sureScheduleResult");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("currentUserNbr", msr.currentUserNbr);
		map.put("result", msr.result);
		map.put("activityNbr", msr.activityNbr);
		map.put("parterNbr", msr.parterNbr);
		map.put("scheduleNbr", msr.scheduleNbr);
		map.put("type", msr.type);
		if (!CommonUtil.isNullOrEmpty(msr.firstPrize)) {
			map.put("firstPrize", msr.firstPrize);
		}
		if (!CommonUtil.isNullOrEmpty(msr.secondPrize)) {
			map.put("secondPrize", msr.secondPrize);
		}
		if (!CommonUtil.isNullOrEmpty(msr.thirdPrize)) {
			map.put("thirdPrize", msr.thirdPrize);
		}

		String text = new JSONObject(map).toString();

		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/active/league/sureScheduleResult", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 联赛获奖结果
	public void activityPrizeResult(String activityNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// Takes the activity number only and posts it under active/league.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "activityPrizeResult");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("activityNbr", activityNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/active/league/activityPrizeResult", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 评论下一页
	public void commentNext(String activeNbr, String sportsTypeNbr, int PageNum, int numPerPage, ApiResponseHandler handler, Runnable onSuccess) {
		// The PageNum parameter is sent under pageIndex.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("transCode", "commentNext");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("activityNbr", activeNbr);
		map.put("sportsTypeNbr", sportsTypeNbr);
		map.put("pageIndex", PageNum);
		map.put("numPerPage", numPerPage);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/active/common/commentNext", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 发布评论
	public void sendComment(CommentInfo comment, ApiResponseHandler handler, Runnable onSuccess) {
		// userNbr, activeNbr and content are always sent. photos, thumbPhotos, targetUserNbr and
		// targetCommentNbr are left out when empty.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("transCode", "sendComment");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", comment.userNbr);
		map.put("activeNbr", comment.activeNbr);
		map.put("content", comment.content);
		if (!CommonUtil.isNullOrEmpty(comment.photos)) {
			map.put("photos", comment.photos);
		}
		if (!CommonUtil.isNullOrEmpty(comment.thumbPhotos)) {
			map.put("thumbPhotos", comment.thumbPhotos);
		}
		if (!CommonUtil.isNullOrEmpty(comment.targetUserNbr)) {
			map.put("targetUserNbr", comment.targetUserNbr);
		}
		if (!CommonUtil.isNullOrEmpty(comment.targetCommentNbr)) {
			map.put("targetCommentNbr", comment.targetCommentNbr);
		}
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/active/common/sendComment", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 发送消息接口
	public void sendMessage(ChatMessageRequest request, ApiResponseHandler handler, Runnable onSuccess) {
		// Copies eight fields from ChatMessageRequest, with the sender and the receiver each
		// carrying a parter type.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "sendMessage");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("title", request.title);
		map.put("content", request.content);
		map.put("senderNbr", request.senderNbr);
		map.put("senderParterType", request.senderParterType);
		map.put("receiverNbr", request.receiverNbr);
		map.put("receiverParterType", request.receiverParterType);
		map.put("messageTypeNbr", request.messageTypeNbr);
		map.put("activityNbr", request.activityNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/message/sendMessage", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 消息列表
	public void messageList(String userNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// Sends only userNbr and posts it under the message path.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "messageList");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/message/messageList", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 分页获取两人之间的消息
	public void messageInfoList(String senderNbr, String receiverNbr, int pageNum, int numPerPage, ApiResponseHandler handler, Runnable onSuccess) {
		// Paging here uses the key pageNum, unlike the pageIndex key in the other paged calls.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "messageInfoList");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("senderNbr", senderNbr);
		map.put("receiverNbr", receiverNbr);
		map.put("pageNum", pageNum);
		map.put("numPerPage", numPerPage);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/message/messageInfoList", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 按照时间的先后获取聊天列表
	public void messageListByTime(String senderNbr, String reveiverNbr, String relateActiveNbr, String startTime, ApiResponseHandler handler, Runnable onSuccess) {
		// relateActiveNbr is sent as activityNbr and the reveiverNbr parameter as receiverNbr.
		// startTime is a string passed through unchanged, so its format is up to the caller.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "messageListByTime");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("senderNbr", senderNbr);
		map.put("receiverNbr", reveiverNbr);
		map.put("startTime", startTime);
		map.put("activityNbr", relateActiveNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/message/messageListByTime", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 设置消息已读
	public void modifyMessageIsRead(String senderNbr, String receiverNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// Names the conversation by sender and receiver. messageId-style keys are not used.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "modifyMessageIsRead");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("senderNbr", senderNbr);
		map.put("receiverNbr", receiverNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/message/modifyMessageIsRead", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 获取未读消息的总条数
	public void messageCount(String userNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// Sends only userNbr. The count comes back in the reply.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "messageCount");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/message/messageCount", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 删除聊天
	public void removeMessage(String senderNbr, String reveiverNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// The reveiverNbr parameter is sent under receiverNbr.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "removeMessage");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("senderNbr", senderNbr);
		map.put("receiverNbr", reveiverNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/message/removeMessage", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 查询用户与某发送者的消息
	public void queryMessage(String userNbr, String senderNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// Sends userNbr and senderNbr under those same names.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "queryMessage");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userNbr);
		map.put("senderNbr", senderNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/message/queryMessage", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 查询邀约消息详情
	public void inviteDetailMessage(String messageNbr, String sportTypeNbr, String isPublic, LatLng lastLoaction, ApiResponseHandler handler, Runnable onSuccess) {
		// lastLoaction must not be null, because its latitude and longitude fields are read
		// directly. sportTypeNbr goes out as sportsTypeNbr, and isPublic is sent as the string
		// given.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "inviteDetailMessage");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("messageNbr", messageNbr);
		map.put("sportsTypeNbr", sportTypeNbr);
		map.put("isPublic", isPublic);
		map.put("latitude", lastLoaction.latitude);
		map.put("longitude", lastLoaction.longitude);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/message/inviteDetailMessage", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 发送邀约
	public void inviteMessage(String senderNbr, String receiverNbr, String sportTypeNbr, boolean isPublic, String content, ApiResponseHandler handler, Runnable onSuccess) {
		// Sends the sport under the key sportTypeNbr, while inviteDetailMessage uses
		// sportsTypeNbr.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "inviteMessage");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("senderNbr", senderNbr);
		map.put("receiverNbr", receiverNbr);
		map.put("sportTypeNbr", sportTypeNbr);
		map.put("content", content);
		// The flag becomes the string "1" or "0", the same encoding activityEnroll uses for
		// isPaid.
		map.put("isPublic", isPublic ? "1" : "0");
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/message/inviteMessage", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 拒绝邀约消息
	public void refuseSendMessage(String senderNbr, String receiverNbr, String messageNbr, String activityNbr, String sportsTypeNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// Sends five identifiers exactly as given. None of them is left out when empty.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "refuseSendMessage");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("senderNbr", senderNbr);
		map.put("receiverNbr", receiverNbr);
		map.put("messageNbr", messageNbr);
		map.put("activityNbr", activityNbr);
		map.put("sportsTypeNbr", sportsTypeNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/message/refuseSendMessage", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 相册图片列表
	public void albumImageList(String belongNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// Sends only belongNbr and posts it under the album path.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "albumImageList");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("belongNbr", belongNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/album/albumImageList", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	/**
	 * 更新用户的设备号，终端类型固定为 ANDROID
	 */
	public void modifyUserEquipmentNum(String userId, String equipmentNum, ApiResponseHandler handler, Runnable onSuccess) {
		// userId is sent under userNbr, and terminalType is always the string ANDROID.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "modifyUserEquipmentNum");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userId);
		map.put("equipmentNum", equipmentNum);
		map.put("terminalType", "ANDROID");
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/user/modifyUserEquipmentNum", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 获取此活动下聊天人员的列表
	public void queryChatUserList(String userNbr, String activityNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// Sends the user and the activity number together.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "queryChatUserList");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userNbr);
		map.put("activityNbr", activityNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/user/queryChatUserList", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 查询用户匹配
	public void queryUserMatch(String userNbr, String sportsTypeNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// userNbr is sent under creatorNbr.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "queryUserMatch");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("creatorNbr", userNbr);
		map.put("sportsTypeNbr", sportsTypeNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/user/queryUserMatch", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 是否已关注
	public void checkIsFans(String parterNbr, String fansNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// The same two keys as addFans and deleteFans, without any parterType.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "checkIsFans");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("fansNbr", fansNbr);
		map.put("parterNbr", parterNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/fans/checkIsFans", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 关注个人或球队
	public void addFans(String parterNbr, String fansNbr, boolean isPersonOrTeam, ApiResponseHandler handler, Runnable onSuccess) {
		// Sends who is followed and who follows. The boolean below picks the kind of target.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "addFans");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("parterNbr", parterNbr);
		map.put("fansNbr", fansNbr);
		// true sends parterType PERSONAL; false sends SPORTS_TEAM.
		if (isPersonOrTeam) {
			map.put("parterType", "PERSONAL");
		} else {
			map.put("parterType", "SPORTS_TEAM");
		}
		String text = new JSONObject(map).toString();

		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/fans/addFans", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 取消关注
	public void deleteFans(String parterNbr, String fansNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// Sends the same parterNbr and fansNbr pair as addFans, with no parterType.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "deleteFans");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("fansNbr", fansNbr);
		map.put("parterNbr", parterNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/fans/deleteFans", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 用于发现页面
	public void discoverUsers(String userNbr, String searchKey, double lat, double lng, int pageIndex, int pageSize, ApiResponseHandler handler, Runnable onSuccess) {
		// userNbr goes out as excludeSelfNbr and pageSize as numPerPage.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "discoverUsers");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("excludeSelfNbr", userNbr);
		map.put("searchKey", searchKey);
		map.put("lat", lat);
		map.put("lng", lng);
		map.put("pageIndex", pageIndex);
		map.put("numPerPage", pageSize);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/discover/discoverUsers", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 发现圈子或球队
	public void discoverTeams(String userNbr, boolean isCircleOrTeam, double lat, double lng, int pageIndex, int pageSize, ApiResponseHandler handler, Runnable onSuccess) {
		// userNbr is sent as searchUserNbr, and searchKey is always an empty string.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "discoverTeams");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("searchUserNbr", userNbr);
		map.put("searchKey", "");
		map.put("lat", lat);
		map.put("lng", lng);
		map.put("pageIndex", pageIndex);
		map.put("numPerPage", pageSize);
		// true selects teamType CIRCLE; false selects SPORTS.
		if (isCircleOrTeam) {
			map.put("teamType", "CIRCLE");
		} else {
			map.put("teamType", "SPORTS");
		}
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/discover/discoverTeams", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 我的收藏
	public void myCollectActivity(String userNbr, int pageIndex, int pageSize, ApiResponseHandler handler, Runnable onSuccess) {
		// pageSize goes out under numPerPage.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "myCollectActivity");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userNbr);
		map.put("pageIndex", pageIndex);
		map.put("numPerPage", pageSize);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/collect/myCollectActivity", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 用户查询匹配
	public void queryUserMatchList(MatchRequest request, ApiResponseHandler handler, Runnable onSuccess) {
		// Copies ten fields from MatchRequest as given, paging included.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "queryUserMatchList");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("creatorNbr", request.creatorNbr);
		map.put("effectiveTime", request.effectiveTime);
		map.put("longitude", request.longitude);
		map.put("latitude", request.latitude);
		map.put("sportsTypeNbr", request.sportsTypeNbr);
		map.put("note", request.note);
		map.put("gender", request.gender);
		map.put("startTime", request.startTime);
		map.put("pageIndex", request.pageIndex);
		map.put("numPerPage", request.numPerPage);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/user/queryUserMatchList", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 上传图片
	public void uploadPic(File picture, String currentUserNbr, ApiResponseHandler handler) {
		try {
			// No success action is attached here, and there is no encrypted D or signed H. The
			// request is plain form fields plus the file.
			RequestParams params = new RequestParams();
			// The hash covers the fixed prefix picUpload, then the user number, then the same
			// suffix signData uses. For user U1, the hashed text begins with picUploadU1. No
			// session token is sent.
			String text = Md5Util.md5("picUpload" + currentUserNbr + "YOUR_SIGN_KEY");
			params.put("userNbr", currentUserNbr);
			params.put("hash", text);
			// Adding the file can throw FileNotFoundException, which the catch below handles. The
			// jpg argument is passed to RequestParams along with the file.
			params.put("file", picture, "jpg");
			client.post(protocol + "://gateway.backend.example/gateway/remote/upload/picUpload", params, handler);
		} catch (FileNotFoundException e) {
			// If the file is missing, nothing is posted and handler gets no callback from this
			// method.
			e.printStackTrace();
		}
	}

	// 上传音频
	public void uploadVoice(File voice, String currentUserNbr, ApiResponseHandler handler) {
		try {
			// Same shape as uploadPic, with the prefix voiceUpload, the amr argument and the
			// voiceUpload path.
			RequestParams params = new RequestParams();
			String text = Md5Util.md5("voiceUpload" + currentUserNbr + "YOUR_SIGN_KEY");
			params.put("userNbr", currentUserNbr);
			params.put("hash", text);
			params.put("file", voice, "amr");
			client.post(protocol + "://gateway.backend.example/gateway/remote/upload/voiceUpload", params, handler);
		} catch (FileNotFoundException e) {
			// As in uploadPic, a missing file means no post and no callback.
			e.printStackTrace();
		}
	}

	// 关注数量
	public void calcFansCount(String parterNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// Sends only parterNbr, under the fans path.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "calcFansCount");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("parterNbr", parterNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/fans/calcFansCount", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 选择球队标签
	public void chooseTeamTags(String sportsType, ApiResponseHandler handler, Runnable onSuccess) {
		// Sends only sportsType, under the tags path.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "chooseTeamTags");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("sportsType", sportsType);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/tags/chooseTeamTags", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 个人标签编辑初始化
	public void modifyUserPresentationInit(String userNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// Sends only userNbr. modifyUserPresentationSave then sends the chosen tags for the same
		// user.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "modifyUserPresentationInit");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/user/modifyUserPresentationInit", params, handler);

		LogUtils.logDebug(protocol, text);
	}

	// 保存个人标签
	public void modifyUserPresentationSave(String userNbr, String selectedTagIds, ApiResponseHandler handler, Runnable onSuccess) {
		// selectedTagIds is one string, so several tag ids have to be packed into it by the
		// caller.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "modifyUserPresentationSave");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userNbr);
		map.put("selectedTagIds", selectedTagIds);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/user/modifyUserPresentationSave", params, handler);

		LogUtils.logDebug(protocol, text);
	}

	// 选择积分规则
	public void integralChooseRule(String ownerNbr, ApiResponseHandler handler, Runnable onSuccess) {
		// Keyed by ownerNbr and posted under the integral path.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "integralChooseRule");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("ownerNbr", ownerNbr);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/integral/integralChooseRule", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 积分规则详情
	public void integralRuleDetail(String integraMatchCustomNbr, int pageIndex, int numPerPage, ApiResponseHandler handler, Runnable onSuccess) {
		// Sends integraMatchCustomNbr with pageIndex and numPerPage, unchecked.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "integralRuleDetail");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("integraMatchCustomNbr", integraMatchCustomNbr);
		map.put("pageIndex", pageIndex);
		map.put("numPerPage", numPerPage);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/integral/integralRuleDetail", params, handler);
		LogUtils.logDebug(protocol, text);
	}

	// 个人积分详情
	public void personalIntegralDetail(String userNbr, String sportsType, ApiResponseHandler handler, Runnable onSuccess) {
		// Sends userNbr and sportsType under those same key names.
		handler.setSuccessAction(onSuccess);
		RequestParams params = new RequestParams();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transCode", "personalIntegralDetail");
		map.put("requestTime", DateUtils.now());
		map.put("token", UserSession.getInstance().getToken());
		map.put("userNbr", userNbr);
		map.put("sportsType", sportsType);
		String text = new JSONObject(map).toString();
		params.put("D", encryptData(text));
		params.put("H", signData(text));
		client.post(protocol + "://gateway.backend.example/gateway/remote/integral/personalIntegralDetail", params, handler);
		LogUtils.logDebug(protocol, text);
	}

}
