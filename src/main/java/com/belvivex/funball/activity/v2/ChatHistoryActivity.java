/*
 * Paged message history with the user from the "receiverNbr" extra, shown in an XListView with
 * pull-to-refresh and load-more. Opening the screen shows a progress dialog and loads page 1.
 * onRefresh reloads page 1, while onLoadMore passes the current pageNo field, which starts at 1.
 * onRefreshComplete stops both indicators and sets the refresh-time label to a fixed string.
 */
package com.belvivex.funball.activity.v2;

import android.os.Bundle;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.ItemListAdapter;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.view.refreshlistview.OnRefreshListener;
import com.belvivex.funball.view.refreshlistview.XListView;

import java.util.ArrayList;

public class ChatHistoryActivity extends BaseActivity implements OnRefreshListener {

	XListView listView;
	
	ArrayList messages; 
	
	ItemListAdapter historyAdapter;
	
	String receiverNbr;
	
	UserInfo currentUser;
	
	/**
	 * Ten messages per page. pageNo is package-visible and is read only by onLoadMore here.
	 */
	int pageSize = 10, pageNo = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.activity_pulltorefresh);
		
		this.initViews();
	}


	private void initViews() {

		currentUser = UserSession.getInstance().loadState();
		
		receiverNbr = this.getIntent().getStringExtra("receiverNbr");
		
		this.listView = (XListView) this.findViewById(R.id.list_view);
		
		this.listView.setXListViewListener(this);
		
		this.setTitleRes(R.string.title_chatlist);
		
        DialogUtils.showProgressDialog(this.activityContext);
        
        this.loadMessages(1);
	}
	
	/**
	 * The parameter shadows the pageNo field, so the page passed in wins over the field.
	 */
	private void loadMessages(int pageNo) {
    	
    	LoadChatHistoryTask task = new LoadChatHistoryTask(this, pageNo);
    	
    	task.run();
    	
    }
	
	/**
	 * Both indicators are stopped, so whichever gesture started the load ends.
	 */
	final void onRefreshComplete() {
    	
    	this.listView.stopRefresh();
		
		this.listView.stopLoadMore();
		
		this.listView.setRefreshTime("刚刚");
    }


	@Override
	public void onRefresh() {

		this.loadMessages(1);
	}


	@Override
	public void onLoadMore() {

		this.loadMessages(pageNo);
	}
}
