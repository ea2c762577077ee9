/*
 * Requests one page of the sports teams the activity's user joined, first recording the page in
 * currentPage for TeamFilterLoadCallback's paging check.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;

class TeamFilterLoadTask implements Runnable {

    private final int page;
    final MyTeamActivity owner;

    TeamFilterLoadTask(MyTeamActivity owner, int page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public void run() {
        owner.currentPage = page;
        GatewayApi.getInstance().queryMyJoinSportsTeam(owner.userInfo.userNbr, page, owner.pageSize,
                new TeamFilterLoadCallback(this, page), this);
    }

}
