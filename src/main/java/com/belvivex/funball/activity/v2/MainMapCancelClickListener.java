/*
 * Cancel handler for the map screen's input dialog: it hides the soft keyboard when an input field
 * was given and dismisses the dialog if present, saving nothing.
 */
package com.belvivex.funball.activity.v2;

import android.view.View;
import android.widget.EditText;

import com.belvivex.funball.util.CommonUtil;

class MainMapCancelClickListener implements View.OnClickListener {
    final MainMapActivity activity;
    private final EditText input;

    MainMapCancelClickListener(MainMapActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        if (input != null) {
            CommonUtil.hideKeyboard(activity.activityContext, input);
        }

        if (activity.inputDialog != null) {
            activity.inputDialog.dismiss();
        }
    }
}
