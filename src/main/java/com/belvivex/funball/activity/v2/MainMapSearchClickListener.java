/*
 * Confirm handler for the map screen's input dialog: it hides the keyboard and, when the field
 * holds text, shows a progress dialog and submits the text as the user's new nickname.
 */
package com.belvivex.funball.activity.v2;

import android.view.View;
import android.widget.EditText;

import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;

class MainMapSearchClickListener implements View.OnClickListener {
    final MainMapActivity activity;
    private final EditText input;

    MainMapSearchClickListener(MainMapActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        if (input != null) {
            CommonUtil.hideKeyboard(activity.activityContext, input);
        }

        String value = input.getText().toString();
        // Null or empty text sends nothing and leaves the dialog open, so the user can type again.
        if (!CommonUtil.isNullOrEmpty(value)) {
            DialogUtils.showProgressDialog(activity.activityContext);
            activity.updateNickName(value);

            if (activity.inputDialog != null) {
                activity.inputDialog.dismiss();
            }
        }
    }
}
