/*
 * Applies one page of circle search results to FoundCircleActivity. It parses the reply, records
 * the total row count and turns pull-up loading on or off. It then advances the page counter and
 * either replaces or extends the circle list. Errors show the server message. Both paths close the
 * dialog and stop the list indicators.
 */
package com.belvivex.funball.activity.found;

import com.belvivex.funball.adapter.MatchSummaryAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.TeamList;
import com.belvivex.funball.util.DialogUtils;

class LoadCirclesCallback extends ApiResponseHandler {
	
	final LoadCirclesRunnable loader;
	/**
	 * The page this request asked for, fixed when the callback was built.
	 */
	private final int page;

	LoadCirclesCallback(LoadCirclesRunnable loader,int page) {
		this.loader = loader;
		this.page = page;
	}

	@Override
	public void onResult(String result) {
		DialogUtils.dismissProgressDialog();
		loader.activity.stopRefreshing();
		TeamList teams = new TeamList();
		teams.parseTeams(result);
		loader.activity.total = teams.totalRows;
		// activity.page normally holds the requested page here, because LoadCirclesRunnable set
		// it. For example, page 2 with pageSize 10 and total 18 gives 20 >= 18, so pull-up is
		// turned off.
		if(loader.activity.page*loader.activity.pageSize >= loader.activity.total){
			 loader.activity.listView.setPullLoadEnable(false);
		}else{
			 loader.activity.listView.setPullLoadEnable(true);
		}
		
		// The counter advances only when rows came back, so an empty page is requested again on
		// the next pull-up.
		if(teams.teams.size() > 0 ){
			loader.activity.page = page+1;
		}
		// Page 1, or a missing adapter, replaces both the list and the adapter, so a refresh drops
		// the old rows. Any later page is appended to circles and reported to the existing
		// adapter.
		if (loader.activity.adapter != null && page!= 1) {
			if (loader.activity.circles != null) {
				loader.activity.circles.addAll(teams.teams);
				loader.activity.adapter.notifyDataSetChanged();
			}
		} else {
			loader.activity.circles = teams.teams;
			loader.activity.adapter = new MatchSummaryAdapter(loader.activity.activityContext, loader.activity.circles);
			loader.activity.listView.setAdapter(loader.activity.adapter);
		}
	}

	@Override
	public void onError(String errorCode, String msg) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(loader.activity.activityContext, msg);
		loader.activity.stopRefreshing();
	}
}
