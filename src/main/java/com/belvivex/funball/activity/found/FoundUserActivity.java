/*
 * Paged discovery list of users, using its own fb_activity_found_user layout. The first load and
 * pull-to-refresh request page 1, pull-up requests the value held in page, and every request goes
 * through LoadFoundUsersRunnable. Pages hold 20 rows, twice as many as the team and circle lists,
 * and row taps go to FoundUserItemClickListener.
 */
package com.belvivex.funball.activity.found;

import android.os.Bundle;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.SportCardAdapter;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.view.refreshlistview.OnRefreshListener;
import com.belvivex.funball.view.refreshlistview.XListView;

import java.util.ArrayList;

public class FoundUserActivity extends BaseActivity implements OnRefreshListener{

	XListView listView;
	UserInfo currentUser;
	SportCardAdapter adapter;
	ArrayList users;
	int pageSize = 20;
	int page = 1;
	int total;
	
	private void initViews() {
		currentUser = UserSession.getInstance().loadState();
		listView = (XListView) findViewById(R.id.listView);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setOnItemClickListener(new FoundUserItemClickListener(this));
	}
	
	private void loadUsers(int page) {
		// The runnable is run directly on the calling thread, not posted to another one.
		new LoadFoundUsersRunnable(this, page).run();
		
	}
	
	/**
	 * Stops both the refresh and the load-more indicators, so one method serves after either kind
	 * of load.
	 */
	final void stopRefreshing() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		loadUsers(1);

	}

	@Override
	public void onLoadMore() {
		loadUsers(page);

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.fb_activity_found_user);
		initViews();
		this.setTitleRes(R.string.discover_type_user);
		
		// As in the other lists, the progress dialog appears only for the first load.
		DialogUtils.showProgressDialog(this);
		loadUsers(1);
	}

}
