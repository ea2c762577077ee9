/*
 * Paged ranking list for one integral match. The match number and the title arrive in the
 * launching intent, and IntegralRankMainActivity sets both. Pull-down refresh is disabled and
 * onRefresh is empty. So the only loads are the first page, started in initViews, and pull-up
 * loads of the value held in page, both through LoadIntegralRankRunnable.
 */
package com.belvivex.funball.activity.found;

import android.os.Bundle;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.view.refreshlistview.OnRefreshListener;
import com.belvivex.funball.view.refreshlistview.XListView;

import java.util.ArrayList;

public class IntegralRankDetailActivity extends BaseActivity implements OnRefreshListener{

	XListView listView;
	private UserInfo currentUser;
	IntegralRankAdapter adapter;
	ArrayList items;
	int pageSize = 20;
	int page = 1;
	int total;
	/**
	 * The match number read from the intent, or null when the launching intent lacks the extra.
	 */
	String integralMatchNbr;
	
	private void initViews() {
		this.currentUser = UserSession.getInstance().loadState();
		// The key "integraMatchCustomNbr" must match the sender's spelling exactly.
		integralMatchNbr = getIntent().getStringExtra("integraMatchCustomNbr");
		String titleName = getIntent().getStringExtra("titleName");
		
		listView = (XListView) findViewById(R.id.listView);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		
		// Without a title extra, the screen keeps its default title.
		if(!CommonUtil.isNullOrEmpty(titleName)){
			setTitleText(titleName);
		}
		
		// Loading starts inside initViews, which onCreate calls after setContentView. The order
		// matters because initViews looks up listView from that layout.
		DialogUtils.showProgressDialog(activityContext);
		loadItems(1);
	}


	private void loadItems(int page) {
		new LoadIntegralRankRunnable(this, page).run();
	}

	final void stopRefreshing() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.fb_activity_found_integral_detail);
		initViews();
	}


	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		loadItems(page);
	}

}
