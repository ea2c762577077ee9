/*
 * Drives the address suggestions from the search box text, doing all its work in afterTextChanged.
 * An empty box hides the clear button and binds an empty TipAdapter. Any text shows the clear
 * button and requests input tips for that text within the activity's city, and
 * AddressSearchResultCallback fills the list.
 */
package com.belvivex.funball.activity.v2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.amap.api.services.help.Tip;

import java.util.ArrayList;

class AddressSearchTextWatcher implements TextWatcher {

	final AddressSearchActivity activity;

	AddressSearchTextWatcher(AddressSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		String newText = this.activity.searchInput.getText().toString();
		if (s.length() == 0) {
			this.activity.clearButton.setVisibility(View.GONE);
			this.activity.resultAdapter = new TipAdapter(this.activity, this.activity.activityContext, new ArrayList<Tip>());
			this.activity.resultList.setAdapter(this.activity.resultAdapter);
		} else {
			this.activity.clearButton.setVisibility(View.VISIBLE);
			com.amap.api.services.help.Inputtips inputTips = new com.amap.api.services.help.Inputtips(this.activity.activityContext, new AddressSearchResultCallback(this));
			// A failed request is only logged, so the previous suggestions stay on screen.
			try {
				inputTips.requestInputtips(newText, this.activity.city);
			} catch (com.amap.api.services.core.AMapException e) {
				e.printStackTrace();
			}
		}
	}
}
