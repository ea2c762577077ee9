/*
 * Shows a progress dialog on the detail screen, then calls that screen's joinActivity with its own
 * current activity number, so the dialog is up before the request starts.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.util.DialogUtils;

class ActivityDetailRefreshRunnable implements Runnable {
    final ActivityDetailActivity activity;

    ActivityDetailRefreshRunnable(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogUtils.showProgressDialog(activity.activityContext);
        activity.joinActivity(activity.activityNbr);
    }
}
