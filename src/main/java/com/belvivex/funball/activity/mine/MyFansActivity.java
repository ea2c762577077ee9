/*
 * Shows the signed-in user's fans in a pull-to-refresh list that can load more pages. initView
 * wires the list to this activity's refresh callbacks, shows a progress dialog and asks for page
 * 1. Each load runs a FansLoadTask built with this activity, and onRefreshComplete stops both list
 * indicators.
 */
package com.belvivex.funball.activity.mine;

import android.os.Bundle;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.ShopListAdapter;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.view.refreshlistview.OnRefreshListener;
import com.belvivex.funball.view.refreshlistview.XListView;

import java.util.ArrayList;

public class MyFansActivity extends BaseActivity implements OnRefreshListener {

	/**
	 * These package-private fields can be reached from same-package classes that are built with
	 * this activity, such as FansLoadTask and FansItemClickListener.
	 */
	XListView listView;
	ArrayList items;
	UserInfo userInfo;
	int pageSize = 10;
	int currentPage = 1;
	ShopListAdapter adapter;
	int total;

	private void initView() {
		this.userInfo = UserSession.getInstance().loadState();

		listView = (XListView) findViewById(R.id.list_view);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setOnItemClickListener(new FansItemClickListener(this));
		setTitleRes(R.string.fans);
		DialogUtils.showProgressDialog(activityContext);

		loadData(1);
	}

	private void loadData(int pageIndex) {
		new FansLoadTask(this, pageIndex).run();
	}

	final void onRefreshComplete() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_fans);
		initView();
	}

	@Override
	public void onRefresh() {
		loadData(1);
	}

	@Override
	public void onLoadMore() {
		// Asks for currentPage as it stands, because this class never changes it, while onRefresh
		// always restarts at page 1.
		loadData(currentPage);
	}
}
