/*
 * Message center screen. On create it loads the user, sets up the swipe list, registers a receiver
 * that reloads the list on refresh broadcasts, shows a progress dialog and starts loading. When a
 * conversation opened with request code 0x0a returns a sender number, that sender's unread count
 * is set to zero. The total unread count is then saved to preferences, and it is saved again on
 * every stop. The receiver is unregistered in onDestroy.
 */
package com.belvivex.funball.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.belvivex.funball.R;
import com.belvivex.funball.adapter.MessageListAdapter;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.user.prefs.UserPrefs;
import com.belvivex.funball.receivers.ChatRefreshReceiver;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.model.Message3;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.view.swipelistview.SwipeListView;

import java.util.ArrayList;

/**
 * 消息列表页（消息中心）
 */
public class MessageListActivity extends BaseActivity {

	private ChatRefreshReceiver messageReceiver;
	UserInfo user;
	MessageListAdapter adapter;
	
	SwipeListView swipeListView;
	
	/**
	 * Holds Message3 entries; their notReadCount strings are summed as integers for the saved
	 * unread total.
	 */
	ArrayList messages = new ArrayList();
	
	private void initView() {
		
		setTitleRes(R.string.message_center);
		
		user = UserSession.getInstance().loadState();
		
		swipeListView = (SwipeListView) findViewById(R.id.listview);
		swipeListView.setOnItemClickListener(new MessageListItemClickListener(this));
		
		// 收到刷新广播时刷新页面
		messageReceiver = new ChatRefreshReceiver(new MessageListRefreshListener(this));
		IntentFilter intentFilter = new IntentFilter(ChatRefreshReceiver.REFRESH_CHAT_ACTION);
		registerReceiver(messageReceiver, intentFilter);
		
		DialogUtils.showProgressDialog(activityContext);
		
		loadData();
	}
	
	/**
	 * Calls run() directly, so the task executes on the calling thread.
	 */
	final void markMessagesRead(String senderNbr) {
		new ReadMessagesTask(this, senderNbr).run();
	}
	
	final void loadData() {
		new FetchMessagesTask(this).run();
	}
	
	public void closeSwipeMenus() {
		swipeListView.closeOpenedItems();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.view_messagelist);
		
		initView();
	}
		
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 0x0a:
				if (data != null) {
					String senderNbr = data.getStringExtra("senderNbr");
					if (!CommonUtil.isNullOrEmpty(senderNbr)) {
						Message3 message = null;
						// Only the first message from that sender is cleared.
						for (int i = 0; i < messages.size(); i++) {
							if (senderNbr.equals(((Message3)messages.get(i)).senderNbr)) {
								message = (Message3)messages.get(i);
								break;
							}
						}
						if (message != null) {
							message.notReadCount = "0";
							adapter.notifyDataSetChanged();
							
							// 更新未读消息数
							int unreadCount = 0;
							for (int i = 0; i < messages.size(); i++) {
								unreadCount += Integer.parseInt(((Message3)messages.get(i)).notReadCount);
							}
							UserPrefs.saveUnreadCount(unreadCount + "");
						}
					}
				}
				break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Pairs with the registerReceiver call in initView.
		unregisterReceiver(messageReceiver);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		// 更新未读消息数
		int unreadCount = 0;
		for (int i = 0; i < messages.size(); i++) {
			unreadCount += Integer.parseInt(((Message3)messages.get(i)).notReadCount);
		}
		UserPrefs.saveUnreadCount(unreadCount + "");
	}
}
