/*
 * Send handler for the user-detail input dialog. It hides the keyboard, dismisses the dialog, then
 * passes the typed text to the activity's sendMessage unless the text is null or empty.
 */
package com.belvivex.funball.activity.v2;

import android.view.View;
import android.widget.EditText;

import com.belvivex.funball.util.CommonUtil;

class SubmitDialogClickListener implements View.OnClickListener {
	final DetailUserInfoActivity activity;
	private final EditText text;

	SubmitDialogClickListener(DetailUserInfoActivity detailUserInfoActivity, EditText editText) {
		this.activity = detailUserInfoActivity;
		this.text = editText;
	}

	@Override
	public void onClick(View view) {
        if (this.text != null) {
            CommonUtil.hideKeyboard(activity.activityContext, text);
        }
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        // The text is read after the dialog is dismissed; dismissing does not clear the EditText's
        // content.
        String str = this.text.getText().toString();
        if (!CommonUtil.isNullOrEmpty(str)) {
            activity.sendMessage(str);
        }
	}
}
