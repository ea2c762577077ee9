/*
 * Handles the reply to a remove-member request started by RemoveMemberTask2. Both paths close the
 * progress dialog, and an error shows the server's message as a toast.
 */
package com.belvivex.funball.adapter;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.league.LeagueDetailActivity;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class RemoveMemberCallback extends ApiResponseHandler {
    final RemoveMemberTask2 outer;
    private final int position;

    RemoveMemberCallback(RemoveMemberTask2 outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onResult(String data) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToast(this.outer.outer.activity, R.string.canceljoin_success);
        // Removes the row at the position captured when the task was created, then refreshes the
        // list so the row disappears. The activity must be a LeagueDetailActivity for the cast
        // that follows.
        this.outer.outer.members.remove(this.position);
        this.outer.outer.notifyDataSetChanged();
        ((LeagueDetailActivity) this.outer.outer.activity).onSignupSuccess();
    }

    @Override
    public void onError(String code, String msg) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(this.outer.outer.activity, msg);
    }
}
