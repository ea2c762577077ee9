/*
 * Runs after the confirm dialog when accepting a pending member. It shows a progress dialog on the
 * feed's activity, then asks the adapter to apply the join state with true, which becomes operator
 * 0.
 */
package com.belvivex.funball.adapter;

import android.widget.TextView;

import com.belvivex.funball.model.Enrollment;
import com.belvivex.funball.util.DialogUtils;

class JoinTask
    implements Runnable
{

    private final Enrollment member;
    private final TextView joinButton;
    private final TextView secondaryButton;
    final JoinToggleClickListener listener;

    JoinTask(JoinToggleClickListener jointoggleclicklistener, Enrollment enrollment, TextView textview, TextView textview1)
    {
        listener = jointoggleclicklistener;
        member = enrollment;
        joinButton = textview;
        secondaryButton = textview1;
    }

    public void run()
    {
        DialogUtils.showProgressDialog(listener.feedAdapter.activity);
        listener.feedAdapter.applyJoinState(member, true, joinButton, secondaryButton);
    }
}
