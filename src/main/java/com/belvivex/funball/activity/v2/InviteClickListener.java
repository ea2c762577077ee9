/*
 * Single click handler for both buttons of the invite input dialog, chosen by the clicked view's
 * id. Both buttons hide the keyboard and dismiss the dialog. Only submit then reads the text,
 * shows a progress dialog and calls activity.invite with that text and the isChecked flag.
 */
package com.belvivex.funball.activity.v2;

import android.view.View;
import android.widget.EditText;

import com.belvivex.funball.R;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;

class InviteClickListener implements View.OnClickListener {

    final UserInviteActivity activity;
    private final EditText input;

    InviteClickListener(UserInviteActivity activity, EditText text) {
        this.activity = activity;
        input = text;
    }

    @Override
    public void onClick(View view) {
        // Any other view id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.txt_dialog_message_input_cancel:
                CommonUtil.hideKeyboard(activity.activityContext, input);
                if (activity.dialog != null) {
                    activity.dialog.dismiss();
                }
                break;

            case R.id.txt_dialog_message_input_submit:
                CommonUtil.hideKeyboard(activity.activityContext, input);
                if (activity.dialog != null) {
                    activity.dialog.dismiss();
                }

                // No empty check is made, so an empty string is still passed to invite.
                String content = input.getText().toString();
                DialogUtils.showProgressDialog(activity.activityContext);
                activity.invite(content, activity.isChecked);
                break;
        }
    }
}
