/*
 * Runs after the removal is confirmed. It shows a progress dialog on the feed's activity, then
 * passes the member's parterNbr and the captured row position to ActivityFeedAdapter.removeMember,
 * which runs RemoveMemberTask2.
 */
package com.belvivex.funball.adapter;

import com.belvivex.funball.model.Enrollment;
import com.belvivex.funball.util.DialogUtils;

class RemoveMemberTask
    implements Runnable
{

    private final Enrollment member;
    private final int position;
    final RemoveMemberClickListener listener;

    RemoveMemberTask(RemoveMemberClickListener removemberclicklistener, Enrollment enrollment, int i)
    {
        listener = removemberclicklistener;
        member = enrollment;
        position = i;
    }

    public void run()
    {
        DialogUtils.showProgressDialog(listener.feedAdapter.activity);
        listener.feedAdapter.removeMember(member.parterNbr, position);
    }
}
