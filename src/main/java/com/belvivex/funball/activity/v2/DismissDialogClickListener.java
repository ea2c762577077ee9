/*
 * Cancel handler for the user-detail input dialog. It hides the soft keyboard for the text field
 * when one was supplied, then dismisses the activity's dialog if it exists. It never reads the
 * typed text.
 */
package com.belvivex.funball.activity.v2;

import android.view.View;
import android.widget.EditText;

import com.belvivex.funball.util.CommonUtil;

class DismissDialogClickListener implements View.OnClickListener {
	final DetailUserInfoActivity activity;
	private final EditText text;

	DismissDialogClickListener(DetailUserInfoActivity detailUserInfoActivity, EditText editText) {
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
	}
}
