/*
 * This is the profile-completion screen. It loads the current user state, wires a gender listener
 * and a done button, and runs SubmitPerfectInfoTask with this activity as owner when done is
 * tapped.
 */
package com.belvivex.funball.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;

/**
 * 完善资料
 *
 */
public class PerfectInfoActivity extends BaseActivity implements View.OnClickListener {

    EditText nicknameInput;
    EditText signatureInput;
    private RadioGroup genderGroup;
    UserInfo userInfo;
    /**
     * Starts as "MALE" and keeps that value unless something else assigns it before submit.
     */
    String gender = "MALE";

    private void initViews() {
        // The user state is loaded before the views are wired, so it is ready by the time done can
        // be tapped.
        userInfo = UserSession.getInstance().loadState();
        nicknameInput = (EditText) findViewById(R.id.nicknameInput);
        signatureInput = (EditText) findViewById(R.id.signatureInput);
        genderGroup = (RadioGroup) findViewById(R.id.genderGroup);

        genderGroup.setOnCheckedChangeListener(new GenderCheckListener(this));// 性别选择监听

        findViewById(R.id.doneButton).setOnClickListener(this);
    }

    private void submitProfile() {
        new SubmitPerfectInfoTask(this).run();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.doneButton:// 确定
                submitProfile();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before initViews looks up its views.
        setContentView(R.layout.perfect_info_steps);
        initViews();
    }

}
