/*
 * Confirm handler for the detail screen's input dialog. After hiding the keyboard and dismissing
 * the dialog, it reads the typed text and passes it to the activity's sendMessage.
 */
package com.belvivex.funball.activity.v2;

import android.view.View;
import android.widget.EditText;

import com.belvivex.funball.util.CommonUtil;

class ActivityDetailDialogConfirmListener implements View.OnClickListener {

	final ActivityDetailActivity activity;
	private final EditText inputField;

	ActivityDetailDialogConfirmListener(ActivityDetailActivity activity, EditText inputField) {
		this.activity = activity;
		this.inputField = inputField;
	}

	@Override
	public void onClick(View v) {
		if (this.inputField != null) {
			CommonUtil.hideKeyboard(this.activity.activityContext, this.inputField);
		}
		if (this.activity.inputDialog != null) {
			this.activity.inputDialog.dismiss();
		}

		String content = this.inputField.getText().toString();
		// Null or empty text is skipped, so confirming a blank dialog only closes it.
		if (!CommonUtil.isNullOrEmpty(content)) {
			this.activity.sendMessage(content);
		}	
	}	
}
