/*
 * Back-button handler installed by BaseFragmentActivity.onResume; a click finishes that activity.
 */
package com.belvivex.funball.activity;

import android.view.View;

class BaseFragmentBackClickListener implements View.OnClickListener {

	final BaseFragmentActivity activity;
	
	BaseFragmentBackClickListener(BaseFragmentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
