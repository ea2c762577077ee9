/*
 * Confirm handler for the invite screen's dialog. It hides the keyboard, dismisses the dialog,
 * then passes the typed text to the screen's sendMessage.
 */
package com.belvivex.funball.activity.v2;

import android.view.View;
import android.widget.EditText;

import com.belvivex.funball.util.CommonUtil;

class UserInviteDialogConfirmListener implements View.OnClickListener {

	final UserInviteActivity activity;
	private final EditText inputField;

	UserInviteDialogConfirmListener(UserInviteActivity activity, EditText inputField) {
		this.activity = activity;
		this.inputField = inputField;
	}

	@Override
	public void onClick(View v) {
		if (this.inputField != null) {
			CommonUtil.hideKeyboard(this.activity.activityContext, this.inputField);
		}
		if (this.activity.dialog != null) {
			this.activity.dialog.dismiss();
		}

		String content = this.inputField.getText().toString();
		// Null or empty text is skipped, so confirming a blank dialog only closes it.
		if (!CommonUtil.isNullOrEmpty(content)) {
			this.activity.sendMessage(content);
		}
	}
}
