/*
 * Applies the server's answer to a join request for one enrollment. It updates the member's state
 * and status text, shows or hides the action view, adjusts the league's approved count and
 * refreshes the activity's count label. On error it only closes the progress dialog and shows the
 * message.
 */
package com.belvivex.funball.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.league.LeagueDetailActivity;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.model.Enrollment;
import com.belvivex.funball.util.DialogUtils;

class MemberJoinCallback extends ApiResponseHandler {
    private final TextView statusView;
    final JoinRequestTask outer;
    private final boolean joined;
    private final Enrollment member;
    private final TextView actionView;

    MemberJoinCallback(JoinRequestTask outer, boolean joined, Enrollment member, TextView statusView, TextView actionView) {
        this.outer = outer;
        this.joined = joined;
        this.member = member;
        this.statusView = statusView;
        this.actionView = actionView;
    }

    @Override
    public void onResult(String data) {
        DialogUtils.dismissProgressDialog();
        // joined picks the direction: approvedCount moves up by one for a join and down by one
        // otherwise.
        if(this.joined) {
            this.member.state = "已经加入";
            this.statusView.setText(R.string.activity_member_joined);
            this.actionView.setVisibility(View.INVISIBLE);
            ++this.outer.feedAdapter.league.approvedCount;
        } else {
            this.member.state = "申请加入";
            this.statusView.setText(R.string.activity_member_joinrequesed);
            // The action view becomes visible again only when the signed-in user is this
            // enrollment's partner.
            if(!this.member.state.equals("已经加入") && this.outer.feedAdapter.session.userNbr.equals(this.member.parterNbr)) {
                this.actionView.setVisibility(View.VISIBLE);
            }

            --this.outer.feedAdapter.league.approvedCount;
        }

        // Builds "approved/total" from approvedCount and the member list size, so 3 approved of 8
        // becomes "4/8" after a join. The activity must be a LeagueDetailActivity for the cast
        // that follows.
        String countText = this.outer.feedAdapter.activity.getString(R.string.league_member_count, (this.outer.feedAdapter.league.approvedCount + "/" + this.outer.feedAdapter.league.members.size()));
        ((LeagueDetailActivity)this.outer.feedAdapter.activity).setMemberCountText(countText);
    }

    @Override
    public void onError(String code, String msg) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(this.outer.feedAdapter.activity, msg);
    }
}
