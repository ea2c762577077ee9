/*
 * Back-button handler installed by BaseActivity.onResume; a click finishes that activity.
 */
package com.belvivex.funball.activity;

import android.view.View;

class BaseBackClickListener implements View.OnClickListener {

	final BaseActivity activity;
	
	BaseBackClickListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
