/*
 * Builds a ParterSummary request that confirms or reverts one member's participation in the feed's
 * activity. It sends the request through GatewayApi.activityParterConfirm together with a
 * MemberJoinCallback that receives the join flag, the member and both row buttons.
 * ActivityFeedAdapter.applyJoinState creates it and runs it directly.
 */
package com.belvivex.funball.adapter;

import android.widget.TextView;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.ParterSummary;
import com.belvivex.funball.model.Enrollment;

class JoinRequestTask
    implements Runnable
{

    private final Enrollment member;
    private final boolean joining;
    private final TextView joinButton;
    private final TextView secondaryButton;
    final ActivityFeedAdapter feedAdapter;

    JoinRequestTask(ActivityFeedAdapter activityfeedadapter, Enrollment enrollment, boolean flag, TextView textview, TextView textview1)
    {
        feedAdapter = activityfeedadapter;
        member = enrollment;
        joining = flag;
        joinButton = textview;
        secondaryButton = textview1;
    }

    public void run()
    {
        ParterSummary partersummary = new ParterSummary();
        partersummary.currentUserNbr = feedAdapter.session.userNbr;
        partersummary.activityNbr = feedAdapter.activityNumber;
        partersummary.targetUserNbr = member.parterNbr;
        // The flag is turned into the request's operator code: 0 when joining, 1 when quitting.
        if(joining)
            partersummary.operator = 0;
        else
            partersummary.operator = 1;
        GatewayApi.getInstance().activityParterConfirm(partersummary, new MemberJoinCallback(this, joining, member, joinButton, secondaryButton), this);
    }
}
