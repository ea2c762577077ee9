/*
 * Switches the pay screen between its two panels. The first radio shows the first panel and the
 * Alipay label; the second shows the second panel and the WeChat Pay label. Any other id changes
 * nothing.
 */
package com.belvivex.funball.activity.appoint;

import android.view.View;
import android.widget.RadioGroup;

import com.belvivex.funball.R;

class PayTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final AppointPayFeeActivity activity;

	PayTypeCheckedListener(AppointPayFeeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.appoint_radio_first:
			activity.firstPayPanel.setVisibility(View.VISIBLE);
			activity.secondPayPanel.setVisibility(View.GONE);
			activity.payFeeText.setText(R.string.ali_pay_title);
			break;

		case R.id.appoint_radio_second:
			activity.firstPayPanel.setVisibility(View.GONE);
			activity.secondPayPanel.setVisibility(View.VISIBLE);
			activity.payFeeText.setText(R.string.wx_pay_title);
			break;

		default:
			break;
		}
	}
}
