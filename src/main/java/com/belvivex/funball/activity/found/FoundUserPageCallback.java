/*
 * Applies one page of a team list response to the activity held by LoadTeamsRunnable. It records
 * the total, sets pull-to-load, advances the page counter and fills the list. Page 1, or a
 * response that arrives before any adapter exists, replaces the list with a fresh
 * MatchResultAdapter; later pages are appended and the adapter is notified.
 */
package com.belvivex.funball.activity.found;

import com.belvivex.funball.adapter.MatchResultAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.TeamList;
import com.belvivex.funball.util.DialogUtils;

class FoundUserPageCallback extends ApiResponseHandler {
    final LoadTeamsRunnable owner;
    private final int page;

    FoundUserPageCallback(LoadTeamsRunnable aOwner, int aPage) {
        owner = aOwner;
        page = aPage;
    }

    @Override
    public void onResult(String aResult) {
        DialogUtils.dismissProgressDialog();
        owner.activity.stopRefreshing();
        TeamList result = new TeamList();
        result.parseTeams(aResult);
        owner.activity.total = result.totalRows;
        // activity.page is read before it is advanced below: with page 2, pageSize 10 and total
        // 25, 20 < 25 keeps pull-load on; at page 3, 30 >= 25 turns it off.
        if(owner.activity.page * owner.activity.pageSize >= owner.activity.total)
            owner.activity.listView.setPullLoadEnable(false);
        else
            owner.activity.listView.setPullLoadEnable(true);

        if(result.teams.size()>0)
            owner.activity.page = page + 1;
        if(owner.activity.adapter ==null || page == 1){
            owner.activity.teams = result.teams;
            owner.activity.adapter = new MatchResultAdapter(owner.activity.activityContext, owner.activity.teams);
            owner.activity.listView.setAdapter(owner.activity.adapter);
        }
        else{
            if(owner.activity.teams!=null){
                owner.activity.teams.addAll(result.teams);
                owner.activity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(String aErrCode, String aErrMsg) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(owner.activity.activityContext, aErrMsg);
        owner.activity.stopRefreshing();
    }
}
