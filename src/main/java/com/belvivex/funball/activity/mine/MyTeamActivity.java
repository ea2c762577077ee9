/*
 * Lists the user's teams in a pull-to-refresh list, in one of two modes set by the boolean extra
 * "isCreate". In create mode every load goes through TeamLoadTask and otherwise through
 * TeamFilterLoadTask, and the title changes to match. A refresh asks for page 1 and load-more asks
 * for currentPage. onRefreshComplete stops both list indicators once a load ends.
 */
package com.belvivex.funball.activity.mine;

import android.os.Bundle;
import android.view.View;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.ActivityCompactAdapter;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.view.refreshlistview.OnRefreshListener;
import com.belvivex.funball.view.refreshlistview.XListView;

import java.util.ArrayList;

public class MyTeamActivity extends BaseActivity implements OnRefreshListener {

	View emptyView;
	XListView listView;
	ArrayList items;
	UserInfo userInfo;
	int total;
	int pageSize = 10;
	int currentPage = 1;
	ActivityCompactAdapter adapter;
	private boolean isCreate;

	private void initView() {
		this.userInfo = UserSession.getInstance().loadState();
		// Defaults to true, so an intent without the extra opens the created-teams mode.
		this.isCreate = getIntent().getBooleanExtra("isCreate", true);

		emptyView = findViewById(R.id.empty_view);
		listView = (XListView) findViewById(R.id.list_view);
		listView.setOnItemClickListener(new TeamItemClickListener(this));
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		if (isCreate) {
			setTitleRes(R.string.mine_my_team);
		} else {
			setTitleRes(R.string.mine_join_in_team);
		}

		DialogUtils.showProgressDialog(activityContext);

		if (isCreate) {
			loadCreatedTeams(1);
		} else {
			loadJoinedTeams(1);
		}
	}

	private void loadCreatedTeams(int pageIndex) {
		new TeamLoadTask(this, pageIndex).run();
	}

	private void loadJoinedTeams(int pageIndex) {
		new TeamFilterLoadTask(this, pageIndex).run();
	}

	/**
	 * Stops both the refresh and the load-more indicators, because this one method serves either
	 * kind of load, then sets a fixed "just now" refresh label.
	 */
	final void onRefreshComplete() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_team);
		initView();
	}

	@Override
	public void onRefresh() {
		if (isCreate) {
			loadCreatedTeams(1);
		} else {
			loadJoinedTeams(1);
		}
	}

	@Override
	public void onLoadMore() {
		if (isCreate) {
			loadCreatedTeams(currentPage);
		} else {
			loadJoinedTeams(currentPage);
		}
	}
}
