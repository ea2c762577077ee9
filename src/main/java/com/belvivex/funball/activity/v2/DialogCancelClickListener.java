/*
 * Cancel handler for SimpleUserInfoActivity's input dialog: hides the soft keyboard for the
 * EditText when one was given, then dismisses the activity's dialog if it exists, sending nothing.
 */
package com.belvivex.funball.activity.v2;

import android.view.View;
import android.widget.EditText;

import com.belvivex.funball.util.CommonUtil;

class DialogCancelClickListener implements View.OnClickListener {

    final SimpleUserInfoActivity activity;
    private final EditText input;

    DialogCancelClickListener(SimpleUserInfoActivity activity, EditText text) {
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
    }
}
