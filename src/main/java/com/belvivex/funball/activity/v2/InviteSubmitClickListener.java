/*
 * Send button handler for the invite input dialog: it hides the keyboard, dismisses the dialog,
 * then sends the typed text as a chat message.
 */
package com.belvivex.funball.activity.v2;

import android.view.View;
import android.widget.EditText;

import com.belvivex.funball.util.CommonUtil;

class InviteSubmitClickListener implements View.OnClickListener {
    final InviteInfoActivity activity;
    private final EditText input;

    InviteSubmitClickListener(InviteInfoActivity activity, EditText input) {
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

        String value = input.getText().toString();
        // Null or empty text is dropped without a request, after the dialog has already closed.
        if (!CommonUtil.isNullOrEmpty(value)) {
            activity.sendMessage(value);
        }
    }
}
