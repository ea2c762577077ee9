/*
 * Shows the signed-in user's account number and mobile, taken from the session state, and opens
 * the phone-change or password-change screen from its two buttons.
 */
package com.belvivex.funball.activity.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;

public class AccountAndSafeActivity extends BaseActivity implements
		OnClickListener {

	private UserInfo userInfo;
	private TextView accountText;
	private TextView mobileText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_and_safe);
		initViews();
	}

	private void initViews() {
		// Read once per onCreate; this class never refreshes the two texts, so a change made on a
		// child screen shows only when this activity is created again.
		userInfo = UserSession.getInstance().loadState();
		accountText = (TextView) findViewById(R.id.account_text);
		mobileText = (TextView) findViewById(R.id.mobile_text);
		findViewById(R.id.mobile_change_button).setOnClickListener(this);
		findViewById(R.id.left_password_change_button).setOnClickListener(this);

		accountText.setText(userInfo.userNbr);
		mobileText.setText(userInfo.mobile);

	}

	@Override
	public void onClick(View v) {
		// Only the two buttons registered in initViews reach here; any other id matches no case
		// and does nothing.
		switch (v.getId()) {
		case R.id.mobile_change_button:
			startActivity(new Intent(this, ChangePhoneActivity.class));
			break;
		case R.id.left_password_change_button:
			startActivity(new Intent(this, ChangePasswordActivity.class));
			break;

		}

	}

}
