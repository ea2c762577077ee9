/*
 * Lists appointments or leagues in a pull-to-refresh view. Two extras, "isAppoint" and "isCreate",
 * both default to true. Together they pick one of four titles. isCreate also picks the loader:
 * created items load page by page through AppointLeaguePageTask with load-more on. Otherwise the
 * list reloads through AppointLeagueRefreshTask with load-more off. Refresh and load-more repeat
 * the same choice.
 */
package com.belvivex.funball.activity.mine;

import android.os.Bundle;
import android.view.View;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.SportTypeAdapter;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.view.refreshlistview.OnRefreshListener;
import com.belvivex.funball.view.refreshlistview.XListView;

import java.util.ArrayList;

public class MyAppointLeagueActivity extends BaseActivity implements
		OnRefreshListener {

	XListView listView;
	ArrayList dataList;
	SportTypeAdapter adapter;
	int pageSize = 10;
	/**
	 * onLoadMore requests currentPage unchanged, and nothing in this class advances it past its
	 * initial 1.
	 */
	int currentPage = 1;
	int itemCount;
	View emptyView;
	boolean isCreate;
	UserInfo userInfo;
	boolean isAppoint;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appoint_league);
		initLeagueViews();
	}

	private void initLeagueViews() {
		userInfo = UserSession.getInstance().loadState();
		isCreate = getIntent().getBooleanExtra("isCreate", true);
		isAppoint = getIntent().getBooleanExtra("isAppoint", true);

		emptyView = findViewById(R.id.tv_empty_hint);
		listView = (XListView) findViewById(R.id.lv);
		listView.setOnItemClickListener(new AppointLeagueItemClickListener(this));
		listView.setXListViewListener(this);
		if (isAppoint) {
			if (isCreate) {
				setTitleRes(R.string.created_appoint);
			} else {
				setTitleRes(R.string.attended_appoint);
			}
		} else {
			if (isCreate) {
				setTitleRes(R.string.created_league);
			} else {
				setTitleRes(R.string.attended_league);
			}
		}

		// Both branches show the progress dialog first. Only the created path enables
		// pull-to-load-more, because the other loader takes no page number.
		if (isCreate) {
			DialogUtils.showProgressDialog(activityContext);
			loadData(1);
			listView.setPullLoadEnable(true);
		} else {
			DialogUtils.showProgressDialog(activityContext);
			loadOtherData();
			listView.setPullLoadEnable(false);
		}

	}

	private void loadOtherData() {
		new AppointLeagueRefreshTask(this).run();
	}

	private void loadData(int page) {
		new AppointLeaguePageTask(this, page).run();
	}

	/**
	 * Stops both the refresh and the load-more indicators, whichever one was running. It then sets
	 * a fixed label rather than a computed time.
	 */
	final void onRefreshComplete() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		if (isCreate) {
			loadData(1);
		} else {
			loadOtherData();
		}
	}

	@Override
	public void onLoadMore() {
		if (isCreate) {
			loadData(currentPage);
		} else {
			loadOtherData();
		}
	}

}
