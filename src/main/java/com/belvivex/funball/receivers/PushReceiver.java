package com.belvivex.funball.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belvivex.funball.user.UserSession;
import com.igexin.sdk.PushConsts;

/**
 * 个推消息接收：保存推送账号（clientid），收到透传消息时发送聊天刷新广播
 */
public class PushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		switch (bundle.getInt(PushConsts.CMD_ACTION)) {
			case PushConsts.GET_CLIENTID:
				UserSession.setAccount(bundle.getString("clientid"));
				break;
			case PushConsts.GET_MSG_DATA:
				context.sendBroadcast(new Intent(ChatRefreshReceiver.REFRESH_CHAT_ACTION));
				break;
		}
	}
}
