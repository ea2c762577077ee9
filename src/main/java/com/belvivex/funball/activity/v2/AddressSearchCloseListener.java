/*
 * Click handler that closes the address search screen by finishing the activity, returning to the
 * screen beneath it.
 */
package com.belvivex.funball.activity.v2;

import android.view.View;

class AddressSearchCloseListener implements View.OnClickListener {

	final AddressSearchActivity activity;

	AddressSearchCloseListener(AddressSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}    	
}
