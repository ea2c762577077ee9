/*
 * Stores the position of a checked row in CheckableListAdapter and redraws the list, so only that
 * row shows as checked. Unchecking is ignored, so selectedPosition keeps the last checked row.
 */
package com.belvivex.funball.adapter;

import android.widget.CompoundButton;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

	final CheckableListAdapter adapter;
	private final int position;

	CheckChangeListener(CheckableListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			adapter.selectedPosition = position;
			adapter.notifyDataSetChanged();
		}
	}
}
