/*
 * Payment-type picker: a radio group switches between two payment panels and sets the matching fee
 * label through PayTypeCheckedListener.
 */
package com.belvivex.funball.activity.appoint;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;

public class AppointPayFeeActivity extends BaseActivity {
	private RadioGroup payTypeGroup;
	/**
	 * Package-private so that PayTypeCheckedListener can switch these views directly.
	 */
	View firstPayPanel;
	View secondPayPanel;
	TextView payFeeText;

	private void initViews() {
		firstPayPanel = findViewById(R.id.appoint_pay_first);
		secondPayPanel = findViewById(R.id.appoint_pay_second);
		payFeeText = (TextView) findViewById(R.id.appoint_pay_fee);
		payTypeGroup = (RadioGroup) findViewById(R.id.appoint_radio_group);
		payTypeGroup.setOnCheckedChangeListener(new PayTypeCheckedListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appoint_pay);
		initViews();
	}

}
