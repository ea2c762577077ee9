package com.belvivex.funball.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvivex.funball.callback.Callback;

/**
 * 收到聊天刷新广播时回调
 */
public class ChatRefreshReceiver extends BroadcastReceiver {

	public static final String REFRESH_CHAT_ACTION = "com.belvivex.funball.REFRESH_CHAT";

	private Callback callback;

	public ChatRefreshReceiver(Callback callback) {
		this.callback = callback;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		callback.onDone();
	}
}
