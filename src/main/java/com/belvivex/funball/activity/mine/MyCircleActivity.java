/*
 * Shows a paged pull-to-refresh list in one of two modes, set by the "isCreate" extra, which
 * defaults to true. Created mode uses the created_circle title and loads through CirclePageTask.
 * The other mode uses joined_circle and loads through CircleFollowTask. The first load, refresh
 * (page 1) and load-more (currentPage) all repeat the same mode choice. Item taps go to a
 * CircleClickListener.
 */
package com.belvivex.funball.activity.mine;

import android.os.Bundle;
import android.view.View;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.view.refreshlistview.OnRefreshListener;
import com.belvivex.funball.view.refreshlistview.XListView;

import java.util.ArrayList;

public class MyCircleActivity extends BaseActivity implements OnRefreshListener {

	XListView listView;
	ArrayList dataList;
	com.belvivex.funball.adapter.ActivityCardAdapter adapter;
	int pageSize = 10;
	int currentPage = 1;
	int itemCount;
	View emptyView;
	UserInfo userInfo;
	/**
	 * Read once at setup; onRefresh and onLoadMore branch on it, so it fixes the loader for the
	 * activity's lifetime.
	 */
	private boolean isCreate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circle);
		initCircleViews();
	}

	private void initCircleViews() {
		userInfo = UserSession.getInstance().loadState();
		isCreate = getIntent().getBooleanExtra("isCreate", true);
		emptyView = findViewById(R.id.tv_empty_hint);
		listView = (XListView) findViewById(R.id.lv);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setOnItemClickListener(new CircleClickListener(this));
		// The progress dialog is shown once before the branch, so both modes open with it.
		DialogUtils.showProgressDialog(activityContext);
		if (isCreate) {
			setTitleRes(R.string.created_circle);
			loadCreatedCircles(1);
		} else {
			setTitleRes(R.string.joined_circle);
			loadJoinedCircles(1);
		}

	}

	private void loadJoinedCircles(int page) {
		new CircleFollowTask(this, page).run();
	}

	private void loadCreatedCircles(int page) {
		new CirclePageTask(this, page).run();
	}

	/**
	 * Stops both indicators at once, since either a refresh or a load-more may be the one
	 * finishing.
	 */
	final void onRefreshComplete() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		if (isCreate) {
			loadCreatedCircles(1);
		} else {
			loadJoinedCircles(1);
		}
	}

	@Override
	public void onLoadMore() {
		if (isCreate) {
			// currentPage is passed as is, and this class never advances it from 1.
			loadCreatedCircles(currentPage);
		} else {
			loadJoinedCircles(currentPage);
		}

	}

}
