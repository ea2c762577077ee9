/*
 * Only shows the phone-change layout; it wires no views or listeners of its own.
 */
package com.belvivex.funball.activity.mine.setting;

import android.os.Bundle;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;

public class ChangePhoneActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_phone);
	}
}
