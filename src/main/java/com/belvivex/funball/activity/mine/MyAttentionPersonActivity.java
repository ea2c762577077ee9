/*
 * Shows a paged pull-to-refresh list whose data is loaded by AttentionPersonPageTask, given this
 * activity and a page number. Setup shows a progress dialog and requests page 1. Refresh reloads
 * page 1, and load-more requests currentPage. Item taps go to an AttentionPersonClickListener.
 * onRefreshComplete stops both list indicators.
 */
package com.belvivex.funball.activity.mine;

import android.os.Bundle;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.TrackAdapter;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.view.refreshlistview.OnRefreshListener;
import com.belvivex.funball.view.refreshlistview.XListView;

import java.util.ArrayList;

public class MyAttentionPersonActivity extends BaseActivity implements
		OnRefreshListener {

	XListView listView;
	ArrayList dataList;
	TrackAdapter adapter;
	int pageSize = 10;
	int currentPage = 1;
	int itemCount;
	UserInfo userInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_attention_person);
		initPersonViews();
	}

	private void initPersonViews() {
		userInfo = UserSession.getInstance().loadState();
		listView = (XListView) findViewById(R.id.lv);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setOnItemClickListener(new AttentionPersonClickListener(this));
		setTitleRes(R.string.my_attention_person);
		
		DialogUtils.showProgressDialog(activityContext);
		loadData(1);
	}

	private void loadData(int page) {
		new AttentionPersonPageTask(this, page).run();
	}

	/**
	 * Not called within this class. It ends the refresh and load-more animations together and sets
	 * a fixed label in place of a time.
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
