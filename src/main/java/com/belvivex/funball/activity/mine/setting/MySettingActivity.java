/*
 * Settings hub whose six buttons open feedback, account and safety, or the about screen, or show
 * confirm dialogs for logout, dialing the hotline and clearing the cache. Each confirm dialog is
 * handed a Runnable task as its action. Logout goes on from LogoutConfirmTask through logout() and
 * LogoutTask to LogoutCallback, which finishes this activity.
 */
package com.belvivex.funball.activity.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.activity.mine.AboutActivity;
import com.belvivex.funball.util.DialogUtils;

public class MySettingActivity extends BaseActivity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_setting);
		initViews();
	}

	private void initViews() {
		findViewById(R.id.feedback_button).setOnClickListener(this);
		findViewById(R.id.account_and_safe_button).setOnClickListener(this);
		findViewById(R.id.logout_button).setOnClickListener(this);
		findViewById(R.id.service_hotline_button).setOnClickListener(this);
		findViewById(R.id.user_agreement_button).setOnClickListener(this);
		findViewById(R.id.clear_cache_button).setOnClickListener(this);
		setTitleRes(R.string.title_my_setting);
	}

	/**
	 * Package-visible for LogoutConfirmTask; builds a LogoutTask and runs it at once on the
	 * calling thread.
	 */
	final void logout(String userNbr, String equipmentNum) {
		new LogoutTask(this, userNbr, equipmentNum).run();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The request is not sent from here; it starts only through the confirm dialog's
		// LogoutConfirmTask.
		case R.id.logout_button:
			DialogUtils.showConfirmDialog(activityContext,
					getString(R.string.logout_confirm), new LogoutConfirmTask(
							this));
			break;
		case R.id.account_and_safe_button:
			startActivity(new Intent(this, AccountAndSafeActivity.class));
			break;
		case R.id.feedback_button:
			startActivity(new Intent(this, FeedbackActivity.class));
			break;
		case R.id.service_hotline_button:
			DialogUtils.showConfirmDialogWithResId(activityContext,
					R.string.service_hotline, new DialHotlineTask(this));
			break;
		case R.id.user_agreement_button:
			startActivity(new Intent(activityContext, AboutActivity.class));
			break;
		case R.id.clear_cache_button:
			DialogUtils.showConfirmDialogWithResId(activityContext,
					R.string.this_will_clear_all_cache, new ClearCacheTask(
							this));
			break;
		}
	}
}
