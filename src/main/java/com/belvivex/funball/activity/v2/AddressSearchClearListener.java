/*
 * Click handler for the clear button that empties the address search input by resetting its text.
 */
package com.belvivex.funball.activity.v2;

import android.view.View;

class AddressSearchClearListener implements View.OnClickListener {

	final AddressSearchActivity activity;

	AddressSearchClearListener(AddressSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.searchInput.setText("");
	} 
}
