/*
 * Shows a paged pull-to-refresh list backed by CollectionLoadTask, given this activity and a page
 * number. Setup shows a progress dialog and loads page 1. Refresh reloads page 1, and load-more
 * requests currentPage. Item taps go to a CollectionItemClickListener.
 */
package com.belvivex.funball.activity.mine;

import android.os.Bundle;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.view.refreshlistview.OnRefreshListener;
import com.belvivex.funball.view.refreshlistview.XListView;

import java.util.ArrayList;

/**
 * 我的收藏局
 */
public class MyCollectionActivity extends BaseActivity implements
		OnRefreshListener {

	XListView listView;
	com.belvivex.funball.adapter.ActivityListAdapter adapter;
	int pageSize = 10;
	int currentPage = 1;
	int itemCount;
	ArrayList dataList;
	UserInfo userInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_collection);
		initCollectionViews();
	}

	private void initCollectionViews() {
		userInfo = UserSession.getInstance().loadState();
		listView = (XListView) findViewById(R.id.lv);
		listView.setOnItemClickListener(new CollectionItemClickListener(this));
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		setTitleRes(R.string.my_collection);
		DialogUtils.showProgressDialog(activityContext);
		loadData(1);
	}

	private void loadData(int page) {
		new CollectionLoadTask(this, page).run();
	}

	/**
	 * Not called within this class. It ends the refresh and load-more animations together and
	 * stamps a fixed label instead of a time.
	 */
	final void onRefreshComplete() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		loadData(1);
	}

	@Override
	public void onLoadMore() {
		// currentPage starts at 1 and is not advanced here, so load-more requests page 1 again
		// unless another object updates the field.
		loadData(currentPage);
	}

}
