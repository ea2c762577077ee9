package com.belvivex.funball.activity.v2;

import android.widget.CheckBox;
import android.widget.CompoundButton;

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
            checkBox.setText(2131230824);
            activity.isChecked = true;
        } else {
            checkBox.setText(2131230825);
            activity.isChecked = false;
        }
    }
}
