/*
 * Builds a league activity query from the current location, the owner's activity number and the
 * signed-in user, then sends it. LeagueDetailLoadCallback handles the reply and reaches back to
 * the detail screen through this task.
 */
package com.belvivex.funball.activity.league;

import com.amap.api.maps2d.model.LatLng;
import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.ActivityQueryInfo;
import com.belvivex.funball.user.UserSession;

class LeagueBallPostTask implements Runnable {
	/**
	 * The callback reads this as owner.owner.
	 */
	final LeagueDetailActivity owner;

    LeagueBallPostTask(LeagueDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
        // 当前位置信息
		LatLng location = UserSession.getInstance().getLocation();
        // 创建活动请求类
		ActivityQueryInfo queryParams = new ActivityQueryInfo();
        // 请求类别为LEAGUE_BALL
		queryParams.activityType = "LEAGUE_BALL";
        // 设置Parameters请求体
		queryParams.activityNbr = owner.activityNumber;
		queryParams.latitude = location.latitude;
		queryParams.longitude = location.longitude;
		queryParams.userNbr = owner.currentUser.userNbr;

        // API请求
		GatewayApi.getInstance().activityQuery(queryParams, new LeagueDetailLoadCallback(this), this);
	}
}
