/*
 * Shows the message list for the sender given in the "senderNbr" extra. A progress dialog is shown
 * and MessageLoadTask loads the messages. A ChatRefreshReceiver registered for REFRESH_CHAT_ACTION
 * passes refresh broadcasts to MessageRefreshCallback, which is given this activity. The receiver
 * is registered in initView and unregistered in onDestroy, so the two calls must stay paired.
 */
package com.belvivex.funball.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import com.belvivex.funball.R;
import com.belvivex.funball.adapter.MessageAdapter;
import com.belvivex.funball.receivers.ChatRefreshReceiver;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.util.DialogUtils;

public class MessageActivity extends BaseActivity {

    private ChatRefreshReceiver receiver;
    ListView listView;
    MessageAdapter adapter;
    UserInfo user;
    String senderNbr;

    /**
     * 初始化视图
     */
    private void initView() {
        setTitleRes(R.string.message);
        user = UserSession.getInstance().loadState();
        senderNbr = getIntent().getStringExtra("senderNbr");
        listView = (ListView) findViewById(R.id.listview);

        receiver = new ChatRefreshReceiver(new MessageRefreshCallback(this));
        IntentFilter intentFilter = new IntentFilter(ChatRefreshReceiver.REFRESH_CHAT_ACTION);
        registerReceiver(receiver, intentFilter);

        DialogUtils.showProgressDialog(activityContext);
        loadMessages(senderNbr);
    }

    /**
     * 加载消息
     *
     * @param senderNbr
     */
    final void loadMessages(String senderNbr) {
        // A new task is created for each load and carries the sender number; run() is called
        // directly.
        MessageLoadTask task = new MessageLoadTask(this, senderNbr);
        task.run();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_message);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the registerReceiver call in initView, so the receiver does not outlive the
        // activity.
        unregisterReceiver(receiver);
    }
}
