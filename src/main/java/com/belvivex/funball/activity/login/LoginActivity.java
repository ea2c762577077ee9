/*
 * This is the login screen, offering password login, SMS-based phone login, registration, and
 * WeChat, QQ or Weibo sign-in. Each server step is handed to a small task object that has this
 * activity as owner and runs at once. That task's callback then calls one of the package-private
 * methods here to start the next step. Third-party sign-in goes through ShareHelper with this
 * activity as the platform listener. onComplete passes the platform to ThirdPartyUserTask on the
 * UI thread, while onCancel and onError only close the progress dialog opened for that platform.
 */
package com.belvivex.funball.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.api.model.LocationInfo;
import com.belvivex.funball.api.model.ThirdPartyUserInfo;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ShareHelper;
import com.belvivex.funball.util.SharePlatform;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener {
    private EditText mobileInput;
    private EditText passwordInput;
    /**
     * Only the three third-party buttons set this, and the platform callbacks dismiss it; the
     * other flows use DialogUtils' shared progress dialog instead.
     */
    Dialog progressDialog;

    private void initViews() {
        mobileInput = (EditText) findViewById(R.id.mobileInput);
        passwordInput = (EditText) findViewById(R.id.passwordInput);

        findViewById(R.id.registText).setOnClickListener(this);
        findViewById(R.id.submitButton).setOnClickListener(this);
        findViewById(R.id.phoneLoginText).setOnClickListener(this);
        findViewById(R.id.wechatButton).setOnClickListener(this);
        findViewById(R.id.qqButton).setOnClickListener(this);
        findViewById(R.id.weiboButton).setOnClickListener(this);

        setTitleRes(R.string.login);
    }

    /**
     * Like the other step methods below, this builds a task and calls run() directly, so the
     * request starts on the calling thread rather than on a new one.
     */
    void handlePlatformResult(ThirdPartyUserInfo platformInfo) {
        new UploadThirdPartyUserTask(this, platformInfo).run();
    }

    /**
     * PasswordLoginCallback calls this after a password login when a province is known, sending
     * the user number and location through ThirdPartyLoginTask.
     */
    void uploadLocation(String userNbr, LocationInfo location) {
        new ThirdPartyLoginTask(this, userNbr, location).run();
    }

    //密码登陆
    private void login(String account, String password) {
        // The password also goes to PasswordLoginCallback, which saves it to preferences only
        // after the server accepts the login.
        new PasswordLoginTask(this, account, password).run();
    }

    /**
     * PasswordLoginCallback calls this right after a successful login to load the user's profile.
     */
    final void fetchUserProfile() {
        new FetchUserInfoTask(this).run();
    }

    /**
     * Runs the forgot-password request for the phone; LoginCheckCallback then closes the dialog
     * and reports that the reset SMS was sent.
     */
    final void sendPasswordReset(String phone) {
        new LoginCheckTask(this, phone).run();
    }

    final void bindAccount(String userId, String account) {
        new SignInTask(this, userId, account).run();
    }

    final void syncAccount() {
        new CheckMessagesTask(this).run();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        System.out.println("LoginActivity.onCancel()");
        // Null until a third-party button has been tapped, so it is checked before dismissing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Read before the switch because both the phone-login branch and the submit branch need
        // it; the other buttons ignore it.
        String phone = mobileInput.getText().toString().trim();
        switch (v.getId()) {
            case R.id.phoneLoginText:// 手机号登录
                if (!TextUtils.isEmpty(phone)) {
                    String message = getString(R.string.will_send_vcode_to_phone);
                    // The SMS step runs only after the user confirms, because PhoneLoginTask is
                    // the dialog's action and it opens the progress dialog and starts the request.
                    DialogUtils.showConfirmDialog(activityContext, message, new PhoneLoginTask(this, phone));
                } else {
                    DialogUtils.showToast(activityContext, R.string.please_input_phone);
                }
                break;
            case R.id.submitButton:// 登录
                // Both keyboards are hidden even when the check below fails.
                CommonUtil.hideKeyboard(activityContext, mobileInput);
                CommonUtil.hideKeyboard(activityContext, passwordInput);

                String password = passwordInput.getText().toString().trim();
                // An empty phone or password does nothing, with no message and no dialog.
                if (!CommonUtil.isNullOrEmpty(phone) && !CommonUtil.isNullOrEmpty(password)) {
                    // Opened before the request; the login callbacks are left to dismiss it.
                    DialogUtils.showProgressDialog(this);
                    login(phone, password);
                }
                break;
            case R.id.registText:// 注册
                startActivity(new Intent(this, RegistInputPhoneActivity.class));
                // Finishing here means that going back from registration does not return to this
                // screen.
                finish();
                break;
            case R.id.wechatButton:// 微信登录
                // Only WeChat is checked for installation; without it, a toast appears instead of
                // a sign-in attempt.
                if (CommonUtil.isWeChatInstalled()) {
                    progressDialog = DialogUtils.showProgressDialogWithMessage(activityContext, getString(R.string.getting_wechat_info));
                    ShareHelper.loginWithPlatform(activityContext, SharePlatform.Wechat, this);
                } else {
                    DialogUtils.showToast(activityContext, R.string.no_wechat_installed);
                }
                break;
            case R.id.qqButton:// QQ登录
                progressDialog = DialogUtils.showProgressDialogWithMessage(activityContext, getString(R.string.getting_qq_info));
                ShareHelper.loginWithPlatform(activityContext, SharePlatform.QQ, this);
                break;
            case R.id.weiboButton:// 微博登录
                progressDialog = DialogUtils.showProgressDialogWithMessage(activityContext, getString(R.string.getting_weibo_info));
                ShareHelper.loginWithPlatform(activityContext, SharePlatform.Weibo, this);
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int i, final HashMap hashMap) {
        System.out.println("LoginActivity.onComplete()");
        // runOnUiThread moves the follow-up onto the UI thread, or runs it at once if already
        // there. ThirdPartyUserTask gets the platform but not the returned map.
        runOnUiThread(new ThirdPartyUserTask(this, platform));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up its views.
        setContentView(R.layout.login);
        initViews();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        System.out.println("LoginActivity.onError()");
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
