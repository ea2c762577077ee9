/*
 * Applies one page of nearby-person matches to FindPersonListActivity. Both outcomes stop the
 * refresh indicator and dismiss the progress dialog, and an error toasts the message. A success
 * sets load-more, advances the shared request's page index, replaces or extends personList, and
 * shows or hides the empty view.
 */
package com.belvivex.funball.activity.v2;

import android.view.View;

import com.belvivex.funball.adapter.TeamListAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.api.model.MatchRequest;
import com.belvivex.funball.constant.ResourceMapper;
import com.belvivex.funball.response.UserMatchList;
import com.belvivex.funball.model.SportsRecord;
import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.util.DialogUtils;

class LoadNearbyPersonsCallback extends ApiResponseHandler {
	final LoadNearbyPersonsTask task;
	private final MatchRequest request;
	private final int page;

	LoadNearbyPersonsCallback(LoadNearbyPersonsTask loadNearbyPersonsTask, MatchRequest request, int pageNo) {
		this.task = loadNearbyPersonsTask;
		this.request = request;
		this.page = pageNo;
	}

	@Override
	public void onError(String error, String errorMsg) {
        task.activity.stopRefresh();
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(task.activity.activityContext, errorMsg);
	}

	@Override
	public void onResult(String response) {
        DialogUtils.dismissProgressDialog();
        task.activity.stopRefresh();

        UserMatchList userMatchList = new UserMatchList();
        userMatchList.parse(response);

        // A page shorter than numPerPage counts as the last one. With numPerPage 10, 7 matches
        // turn load-more off, while 10 leave it on.
        if (request.numPerPage > userMatchList.matches.size()) {
            task.activity.listView.setPullLoadEnable(false);
        } else {
            task.activity.listView.setPullLoadEnable(true);
        }

        // The shared request's pageIndex only moves past this page when the page had results, so
        // an empty page is asked for again on the next load.
        if (userMatchList.matches.size() > 0) {
            request.pageIndex = page + 1;
        }

        // The first page, or any page that arrives before an adapter exists, rebuilds the adapter.
        // Later pages append to the same list and notify the existing adapter.
        if (task.activity.personAdapter == null || page == 1) {
            task.activity.personList = userMatchList.matches;

            // put the current user at the top of the list
            if (userMatchList.count == 0) {
                userMatchList.count = 1;
                SportsRecord rec = new SportsRecord();
                rec.ageBlock = task.activity.currentUser.ageBlock;
                rec.distance = 0;
                rec.gender = task.activity.currentUser.gender;
                rec.headPic = task.activity.currentUser.headPic;
                rec.sign = task.activity.currentUser.sign;
                rec.sportsTypeName = ResourceMapper.getName(task.activity.requestModel.sportsTypeNbr);
                rec.userNbr = task.activity.currentUser.userNbr;
                rec.userNick = task.activity.currentUser.nickName;
                rec.updateTime = DateUtils.now();
                task.activity.personList.add(0, rec);
            }

            task.activity.personAdapter = new TeamListAdapter(task.activity.activityContext, task.activity.personList, userMatchList.count);
            task.activity.listView.setAdapter(task.activity.personAdapter);
        } else {
            if (task.activity.personList != null) {
                task.activity.personList.addAll(userMatchList.matches);
                task.activity.personAdapter.notifyDataSetChanged();
            }
        }

        // The empty view shows only when personList is null or empty. After the insertion above, a
        // first page is never empty.
        if (task.activity.personList == null || task.activity.personList.size() == 0) {
            task.activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            task.activity.emptyView.setVisibility(View.GONE);
        }
	}
}
