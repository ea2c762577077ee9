/*
 * Wallet menu whose three buttons each open a screen: recharge, withdraw money, or buy props.
 * Every button shares this activity as its click listener, and onClick picks the target screen by
 * view id.
 */
package com.belvivex.funball.activity.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;

public class MyWalletActivity extends BaseActivity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mywallet);
		initViews();
	}

	private void initViews() {
		findViewById(R.id.recharge_button).setOnClickListener(this);
		findViewById(R.id.withdraw_button).setOnClickListener(this);
		findViewById(R.id.buy_prop_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// An id not listed below matches no case and does nothing.
		switch (v.getId()) {
		case R.id.recharge_button:
			startActivity(new Intent(this, RechargeActivity.class));
			break;
		case R.id.withdraw_button:
			startActivity(new Intent(this, WithdrawMoneyActivity.class));
			break;
		case R.id.buy_prop_button:
			startActivity(new Intent(this, BuyPropActivity.class));
			break;
		}
	}

}
