/*
 * Cancel button handler for the invite screen's input dialog: it hides the soft keyboard when an
 * input field was supplied and dismisses the dialog if one exists, sending nothing.
 */
package com.belvivex.funball.activity.v2;

import android.view.View;
import android.widget.EditText;

import com.belvivex.funball.util.CommonUtil;

class InviteCancelClickListener implements View.OnClickListener {
    final InviteInfoActivity activity;
    private final EditText input;

    InviteCancelClickListener(InviteInfoActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        if (input != null) {
            CommonUtil.hideKeyboard(activity.activityContext, input);
        }

        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
    }
}
