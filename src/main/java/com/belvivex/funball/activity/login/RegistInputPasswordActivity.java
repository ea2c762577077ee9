/*
 * This is the last registration screen. It takes the phone number passed as the "mobile" extra,
 * reads a password and starts the registration request. The package-private methods are the later
 * steps, each run as a task with this activity as owner, and the step callbacks call them in turn.
 * The callback of bindAccount opens the profile screen and closes this one.
 */
package com.belvivex.funball.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.api.model.LocationInfo;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;

/**
 * 注册-输入密码
 *
 */
public class RegistInputPasswordActivity extends BaseActivity implements View.OnClickListener {
    private String mobile;
    private EditText passwordInput;

    private void initViews() {
        // SmsSendCallback sets this extra when it opens the screen; if the extra is absent, mobile
        // is null and submit does nothing.
        mobile = getIntent().getStringExtra("mobile");
        passwordInput = (EditText) findViewById(R.id.registPasswordInput);
        setTitleRes(R.string.register);
        findViewById(R.id.submitButton).setOnClickListener(this);
    }

    /**
     * Sends the location for the given user number through UpdateUserInfoTask.
     */
    void uploadLocation(String userNbr, LocationInfo info) {
        new UpdateUserInfoTask(this, userNbr, info).run();
    }

    private void registerAccount(final String phone, final String password) {
        new RegisterTask(this, phone, password).run();
    }

    final void completeRegistration() {
        new PostRegisterFetchTask(this).run();
    }

    final void login(String phone, String password) {
        new RegisterLoginTask(this, phone, password).run();
    }

    final void bindAccount(String userNbr, String equipmentNum) {
        new RegisterPasswordTask(this, userNbr, equipmentNum).run();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitButton:
                String pass = passwordInput.getText().toString().trim();
                // Both values must be non-empty; otherwise the tap is ignored with no message.
                if (!CommonUtil.isNullOrEmpty(pass) && !CommonUtil.isNullOrEmpty(mobile)) {
                    DialogUtils.showProgressDialog(this);
                    registerAccount(mobile, pass);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_set_password);
        initViews();
    }

}
