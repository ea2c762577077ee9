/*
 * Only shows the withdraw-money layout; it wires no views or listeners of its own.
 */
package com.belvivex.funball.activity.mine.wallet;

import android.os.Bundle;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;

public class WithdrawMoneyActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraw_money);
	}

}
