/*
 * Shows a progress dialog, then asks the invite screen to refuse the invite, so the dialog is up
 * before the refusal begins.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.util.DialogUtils;

class InviteDismissRunnable implements Runnable {
    final InviteInfoActivity activity;

    InviteDismissRunnable(InviteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogUtils.showProgressDialog(activity.activityContext);
        activity.refuseInvite();
    }
}
