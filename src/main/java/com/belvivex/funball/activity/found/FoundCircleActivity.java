/*
 * Paged discovery list of circles around the user. The first load and pull-to-refresh request page
 * 1, and pull-up requests the value held in page. Each load runs through LoadCirclesRunnable to
 * LoadCirclesCallback, which replaces or extends circles and the adapter. The fields page,
 * pageSize and total are shared with those two classes. The runnable sets page to the requested
 * page, and the callback advances it after a non-empty reply. The callback also turns pull-up off
 * once page times pageSize reaches total.
 */
package com.belvivex.funball.activity.found;

import android.os.Bundle;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.MatchSummaryAdapter;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.model.TeamDetail;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.view.refreshlistview.OnRefreshListener;
import com.belvivex.funball.view.refreshlistview.XListView;

import java.util.ArrayList;

public class FoundCircleActivity extends BaseActivity implements OnRefreshListener {

	XListView listView;
	UserInfo currentUser;
	MatchSummaryAdapter adapter;
	ArrayList<TeamDetail> circles;
	/**
	 * Rows requested per page. LoadCirclesCallback also uses this value to decide whether more
	 * pages remain.
	 */
	int pageSize = 10;
	int page = 1;
	int total;
	
	private void initViews() {
		currentUser = UserSession.getInstance().loadState();
		listView = (XListView) findViewById(R.id.listView);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setOnItemClickListener(new CircleItemClickListener(this));
	}
	
	private void loadCircles(int page) {
		// The runnable is run directly on the calling thread, not posted to another one.
		new LoadCirclesRunnable(this, page).run();
	}

	/**
	 * Stops both the refresh and the load-more indicators, so it can be called after either kind
	 * of load.
	 */
	final void stopRefreshing() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		loadCircles(1);
	}

	@Override
	public void onLoadMore() {
		loadCircles(page);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.fragment_match_summary);
		initViews();
		this.setTitleRes(R.string.discover_type_circle);

		// The progress dialog appears only for the first load, while refresh and load-more rely on
		// the list's own indicators. LoadCirclesCallback dismisses the dialog on both success and
		// error.
		DialogUtils.showProgressDialog(activityContext);
		loadCircles(1);
	}
}
