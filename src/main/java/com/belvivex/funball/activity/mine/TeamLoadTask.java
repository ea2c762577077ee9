/*
 * Requests one page of the sports teams created by the activity's user, first storing the page in
 * currentPage for TeamLoadCallback's paging check.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;

class TeamLoadTask implements Runnable {

    private final int page;
    final MyTeamActivity owner;

    TeamLoadTask(MyTeamActivity owner, int page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public void run() {
        owner.currentPage = page;
        GatewayApi.getInstance().queryMyCreateSportsTeam(owner.userInfo.userNbr, page, owner.pageSize,
                new TeamLoadCallback(this, page), this);
    }

}
