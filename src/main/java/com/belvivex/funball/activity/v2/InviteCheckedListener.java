/*
 * Keeps UserInviteActivity.isChecked in step with a checkbox and relabels the box. Checked shows
 * invite_public and sets the flag to true; unchecked shows invite_private and clears it.
 * InviteClickListener later passes this flag to invite.
 */
package com.belvivex.funball.activity.v2;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.belvivex.funball.R;

class InviteCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final UserInviteActivity activity;
    private final CheckBox checkBox;

    InviteCheckedListener(UserInviteActivity activity, CheckBox box) {
        this.activity = activity;
        checkBox = box;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            checkBox.setText(R.string.invite_public);
            activity.isChecked = true;
        } else {
            checkBox.setText(R.string.invite_private);
            activity.isChecked = false;
        }
    }
}
