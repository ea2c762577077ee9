/*
 * This is the first registration screen. A non-empty phone number opens the progress dialog and
 * starts a check of whether the number is registered. PhoneCheckCallback then calls
 * sendVerificationCode, and its SmsSendCallback opens the password screen with the number.
 */
package com.belvivex.funball.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;

/**
 * 注册-输入手机号码
 *
 */
public class RegistInputPhoneActivity extends BaseActivity implements View.OnClickListener {
    private EditText phoneInput;

    private void initViews() {
        phoneInput = (EditText) findViewById(R.id.phoneInput);
        findViewById(R.id.nextButton).setOnClickListener(this);
        setTitleRes(R.string.register);
    }

    private void checkPhoneRegistered(String phone) {
        new PhoneCheckTask(this, phone).run();
    }

    /**
     * Only PhoneCheckCallback calls this, after the check passes. The progress dialog opened in
     * onClick stays up until SmsSendCallback closes it.
     */
    final void sendVerificationCode(String phone) {
        new SmsSendTask(this, phone).run();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nextButton:
                String phone = phoneInput.getText().toString().trim();
                if (!CommonUtil.isNullOrEmpty(phone)) {
                    DialogUtils.showProgressDialog(this);
                    checkPhoneRegistered(phone);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_input_phone);
        initViews();
    }

}
