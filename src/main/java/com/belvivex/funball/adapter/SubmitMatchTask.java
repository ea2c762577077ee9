package com.belvivex.funball.adapter;

import android.widget.TextView;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.MatchSubmitRequest;
import com.belvivex.funball.model.Match;

class SubmitMatchTask implements Runnable {
    final MatchListAdapter outer;
    private final String matchId;
    private final Match match;
    private final String referee;
    private final String scoreText;
    private final TextView view;
    private final String remark;

    SubmitMatchTask(MatchListAdapter outer, String matchId, Match match, String scoreText, String referee, String remark, TextView view) {
        this.outer = outer;
        this.matchId = matchId;
        this.match = match;
        this.scoreText = scoreText;
        this.referee = referee;
        this.remark = remark;
        this.view = view;
    }

    @Override
    public void run() {
        MatchSubmitRequest request = new MatchSubmitRequest();
        request.currentUserNbr = this.outer.userInfo.userNbr;
        request.result = this.matchId;
        request.activityNbr = this.match.activityNbr;
        request.scheduleNbr = this.match.nbr;
        request.type = "eliminate";
        request.parterNbr = this.match.parter1Nbr + "$" + this.match.parter2Nbr;
        request.firstPrize = this.scoreText;
        request.secondPrize = this.referee;
        request.thirdPrize = this.remark;
        GatewayApi.getInstance().sureScheduleResult(request, new SubmitMatchCallback(this, this.view, this.matchId, this.match), this);
    }
}
