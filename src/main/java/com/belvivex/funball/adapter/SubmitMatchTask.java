/*
 * Builds and sends the request that records one match result for the signed-in user;
 * SubmitMatchCallback handles the reply.
 */
package com.belvivex.funball.adapter;

import android.widget.TextView;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.MatchSubmitRequest;
import com.belvivex.funball.model.Match;

class SubmitMatchTask implements Runnable {
    final MatchListAdapter outer;
    private final String result;
    private final Match match;
    private final String referee;
    private final String matchTime;
    private final TextView view;
    private final String remark;

    SubmitMatchTask(MatchListAdapter outer, String result, Match match, String matchTime, String referee, String remark, TextView view) {
        this.outer = outer;
        this.result = result;
        this.match = match;
        this.matchTime = matchTime;
        this.referee = referee;
        this.remark = remark;
        this.view = view;
    }

    @Override
    public void run() {
        MatchSubmitRequest request = new MatchSubmitRequest();
        request.currentUserNbr = this.outer.userInfo.userNbr;
        request.result = this.result;
        request.activityNbr = this.match.activityNbr;
        request.scheduleNbr = this.match.nbr;
        // Always sent as the eliminate type, whichever dialog produced the result.
        request.type = "eliminate";
        // Joins both partner numbers with "$", so "A1" and "B2" become "A1$B2".
        request.parterNbr = this.match.parter1Nbr + "$" + this.match.parter2Nbr;
        // The prize fields carry the match time, referee and remark; the simple dialog sends all
        // three as empty strings.
        request.firstPrize = this.matchTime;
        request.secondPrize = this.referee;
        request.thirdPrize = this.remark;
        GatewayApi.getInstance().sureScheduleResult(request, new SubmitMatchCallback(this, this.view, this.result, this.match), this);
    }
}
