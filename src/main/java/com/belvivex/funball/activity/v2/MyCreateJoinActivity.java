/*
 * Shows a paged, pull-to-refresh list of activities in one of two modes chosen by the isCreate
 * extra, which defaults to true. init picks the heading and title for the mode, shows a progress
 * dialog and requests page 1. onRefresh requests page 1 again and onLoadMore requests pageIndex.
 * The loading runs in task objects that are given this activity, and finishLoading resets the
 * list's indicators afterwards. Pulling up for more pages is enabled only in the create mode.
 */
package com.belvivex.funball.activity.v2;

import android.os.Bundle;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.ActivityAdapter;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.view.refreshlistview.OnRefreshListener;
import com.belvivex.funball.view.refreshlistview.XListView;

import java.util.ArrayList;

public class MyCreateJoinActivity extends BaseActivity implements OnRefreshListener{
	int pageSize = 10;
	/**
	 * Pages are 1-based and start at 1. Nothing in this class advances pageIndex; onLoadMore
	 * passes its current value through.
	 */
	int pageIndex = 1;
	TextView emptyText;
	ArrayList<com.belvivex.funball.model.ActivitySummary> items;
	UserInfo currentUser;
	XListView listView;
	ActivityAdapter adapter;
    private boolean isCreate;
    int totalRows;
    
	private void init() {
		currentUser = UserSession.getInstance().loadState();
		isCreate = getIntent().getBooleanExtra("isCreate", true);
		
		// The txt_title view serves as the heading and gets the mode's string.
		emptyText = (TextView) findViewById(R.id.txt_title);
		if(isCreate){
			emptyText.setText(R.string.my_create);
		}else{
			emptyText.setText(R.string.my_join);
		}
		
		listView = (XListView) findViewById(R.id.listView1);
		listView.setOnItemClickListener(new JoinItemClickListener(this));
		listView.setXListViewListener(this);
		
		if(isCreate) {
			setTitleRes(R.string.title_my_create);
		} else {
			setTitleRes(R.string.title_my_join);
		}
		
		if (isCreate){
			DialogUtils.showProgressDialog(activityContext);
			loadCreated(1);
			
			// Only the create mode allows pulling up for further pages; the other mode can only be
			// refreshed.
			listView.setPullLoadEnable(true);
		} else {
			DialogUtils.showProgressDialog(activityContext);
			loadJoined(1);
			
			listView.setPullLoadEnable(false);
		}
	}
	
	private void loadCreated(int pageNumber) {
		new LoadJoinedListTask(this, pageNumber).run();
	}
	
	private void loadJoined(int pageNumber) {
		new LoadCreatedListTask(this, pageNumber).run();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_create_join);
		
		init();
	}

	@Override
	public void onRefresh() {
		if(isCreate){
			loadCreated(1);
		}else{
			loadJoined(1);
		}
	}

	@Override
	public void onLoadMore() {
		if(isCreate){
			loadCreated(pageIndex);
		}else{
			loadJoined(pageIndex);
		}
	}
	
	/**
	 * 刷新完成
	 */
	final void finishLoading(){
		// 刷新完成
		listView.stopRefresh();
		// Both indicators are stopped because one call may follow either a refresh or a load-more.
		listView.stopLoadMore();
		// The last-refresh label is set to a fixed text rather than a computed time.
		listView.setRefreshTime("刚刚");
	}

}
