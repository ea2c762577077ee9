/*
 * Writes the tapped age option into EditAgeActivity's age field, then closes that activity's
 * picker dialog.
 */
package com.belvivex.funball.activity.mine;

import android.view.View;
import android.widget.AdapterView;

class AgeOptionClickListener implements AdapterView.OnItemClickListener {
	final EditAgeActivity activity;
	private final String[] ageOptions;

	AgeOptionClickListener(final EditAgeActivity activity, final String[] ageOptions) {
		this.activity = activity;
		this.ageOptions = ageOptions;
	}

	/**
	 * The position indexes ageOptions directly, so the list rows must follow the array's order.
	 * pickerDialog may be null, which is why it is checked.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.ageText.setText(ageOptions[position]);
		if (activity.pickerDialog != null) {
			activity.pickerDialog.dismiss();
		}
	};
}
