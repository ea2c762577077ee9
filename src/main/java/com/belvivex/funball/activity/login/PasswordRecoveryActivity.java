/*
 * Shows the find-password layout; no views are wired and no requests are made here.
 */
package com.belvivex.funball.activity.login;

import android.os.Bundle;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;

/**
 * 找回密码
 *
 */
public class PasswordRecoveryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_password);
    }

}
