/*
 * Reads an old and a new password and, when both are non-empty after trimming, shows a progress
 * dialog and hands them to ChangePasswordTask; ChangePasswordCallback later dismisses the dialog
 * and reports the outcome.
 */
package com.belvivex.funball.activity.mine.setting;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;

public class ChangePasswordActivity extends BaseActivity implements
		OnClickListener {

	private EditText oldPasswordInput;
	private EditText newPasswordInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		initViews();
	}

	private void initViews() {
		oldPasswordInput = (EditText) findViewById(R.id.old_password_input);
		newPasswordInput = (EditText) findViewById(R.id.xinshoujihao);
		findViewById(R.id.commit_button).setOnClickListener(this);

	}

	/**
	 * Runs the task at once on the calling thread; no separate thread is started here.
	 */
	private void submitPasswordChange(String oldPassword, String newPassword) {
		new ChangePasswordTask(this, oldPassword, newPassword).run();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commit_button:
			String oldPassword = oldPasswordInput.getText().toString().trim();
			String newPassword = newPasswordInput.getText().toString().trim();

			// Input that fails this check stops the click silently, with no dialog or message;
			// fields holding only spaces have already been trimmed to "" before the check.
			if (CommonUtil.isNullOrEmpty(oldPassword)
					|| CommonUtil.isNullOrEmpty(newPassword))
				break;

			// Shown before the request so it covers the wait; both callback paths dismiss it.
			DialogUtils.showProgressDialog(this);

			submitPasswordChange(oldPassword, newPassword);
			break;
		}
		
	}

}
