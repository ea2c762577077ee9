/*
 * Dials the participant's phone number when the creator taps the participant row. The number comes
 * from the enrollment's summaryVO and is handed to CommonUtil.callPhone together with the
 * adapter's activity.
 */
package com.belvivex.funball.adapter;

import android.view.View;

import com.belvivex.funball.model.Enrollment;
import com.belvivex.funball.util.CommonUtil;

class InfoClickListener implements View.OnClickListener {

	final ActivityAdapter2 adapter;
	private final Enrollment appointment;

	InfoClickListener(ActivityAdapter2 adapter, Enrollment appointment) {
		this.adapter = adapter;
		this.appointment = appointment;
	}

	@Override
	public void onClick(View v) {
		CommonUtil.callPhone(adapter.activity, appointment.summaryVO.phoneNo);
    }
}
