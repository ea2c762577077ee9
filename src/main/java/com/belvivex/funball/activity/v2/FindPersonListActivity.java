/*
 * Lists people who match a MatchRequest passed in the Intent, inside a pull-to-refresh XListView.
 * initViews resets the request to page 1 with 10 per page and puts the adapter over personList. It
 * registers this activity for refresh and load-more events. Both events hand the shared
 * requestModel to LoadNearbyPersonsTask, which gets this activity and so can call the
 * package-private stopRefresh. The title button opens a FilterPopup seeded with the current
 * keyword.
 */
package com.belvivex.funball.activity.v2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.TeamListAdapter;
import com.belvivex.funball.api.model.MatchRequest;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.view.FilterPopup;
import com.belvivex.funball.view.refreshlistview.OnRefreshListener;
import com.belvivex.funball.view.refreshlistview.XListView;

import java.util.ArrayList;

public class FindPersonListActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener {

	/**
	 * Read from the "ModifyUserMatchReqModel" extra; initViews writes pageIndex and numPerPage on
	 * it at once, so the extra must be present.
	 */
	MatchRequest requestModel;
	XListView listView;
	/**
	 * The list object handed to personAdapter at construction.
	 */
	ArrayList personList;
	View emptyView;
	TeamListAdapter personAdapter;
	private TextView rightButton;
	private FilterPopup filterPopup;
	/**
	 * Starts empty and becomes the initial text of each new FilterPopup.
	 */
	String keyword = "";
	UserInfo currentUser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listview);
		initViews();
	}

	private void initViews() {
		currentUser = UserSession.getInstance().loadState();
		requestModel = (MatchRequest) getIntent().getSerializableExtra("ModifyUserMatchReqModel");
		personList = new ArrayList();
		requestModel.pageIndex = 1;
		requestModel.numPerPage = 10;
		listView = (XListView) findViewById(R.id.listView);
		rightButton = (TextView) findViewById(R.id.title_rightBtn);
		emptyView = findViewById(R.id.empty_view);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText(R.string.filter);
		rightButton.setOnClickListener(this);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		personAdapter = new TeamListAdapter(activityContext, personList, 0);
		listView.setAdapter(personAdapter);
		listView.setXListViewListener(this);
		listView.setHeadViewListener(new FindPersonRefreshListener(this));
		listView.setOnItemClickListener(new FindPersonItemClickListener(this));
		setTitleRes(R.string.cancel_match);
	}

	@Override
	public void onRefresh() {
		// A refresh always asks for page 1, whereas onLoadMore passes whatever pageIndex the
		// request currently holds.
		loadPersons(requestModel, 1);
	}

	@Override
	public void onLoadMore() {
		loadPersons(requestModel, requestModel.pageIndex);
	}

	private void loadPersons(MatchRequest request, int pageIndex) {
		LoadNearbyPersonsTask task = new LoadNearbyPersonsTask(this, request, pageIndex);
		task.run();
	}

	/**
	 * Ends both the refresh and the load-more indicators, whichever one started the load, and sets
	 * a fixed refresh-time label.
	 */
	final void stopRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	private void showFilterPopup() {
		// A new popup is built on every click and anchored below content_view.
		filterPopup = new FilterPopup(activityContext, keyword, new FindPersonSearchListener(this));
		View v = findViewById(R.id.content_view);
		filterPopup.showAsDropDown(v);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_rightBtn:
			showFilterPopup();
			break;
		default:
			break;
		}
	}
}
