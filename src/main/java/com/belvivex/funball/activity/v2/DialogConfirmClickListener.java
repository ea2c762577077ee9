/*
 * Confirm handler for SimpleUserInfoActivity's input dialog: hides the keyboard, dismisses the
 * dialog, then passes the typed text to activity.sendMessage unless it is null or empty.
 */
package com.belvivex.funball.activity.v2;

import android.view.View;
import android.widget.EditText;

import com.belvivex.funball.util.CommonUtil;

class DialogConfirmClickListener implements View.OnClickListener {

    final SimpleUserInfoActivity activity;
    private final EditText input;

    DialogConfirmClickListener(SimpleUserInfoActivity activity, EditText text) {
        this.activity = activity;
        input = text;
    }

    @Override
    public void onClick(View view) {
        if (input != null) {
            CommonUtil.hideKeyboard(activity.activityContext, input);
        }

        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }

        // The text is read after the dialog is dismissed, and this line requires input to be
        // non-null.
        String content = input.getText().toString();
        if (!CommonUtil.isNullOrEmpty(content)) {
            activity.sendMessage(content);
        }
    }
}
