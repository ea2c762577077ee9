/*
 * Chat screen for the user passed in the "receiverNbr" extra. initViews fills the list with 20
 * items, each with a random selected flag, and scrolls to the last one. The send button passes
 * non-empty input to SendChatMessageTask and clears the field.
 */
package com.belvivex.funball.activity.v2;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.FlaggedItemAdapter;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.bean.SelectableItem;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.CommonUtil;

import java.util.ArrayList;
import java.util.Random;

public class ChatActivity extends BaseActivity implements View.OnClickListener {

	private EditText inputText;

	private ListView listView;

	private FlaggedItemAdapter chatAdapter;

	String receiverNbr;

	UserInfo currentUser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_chat);

		this.initViews();

	}

	private void initViews() {

		this.currentUser = UserSession.getInstance().loadState();

		receiverNbr = this.getIntent().getStringExtra("receiverNbr");

		this.inputText = (EditText) this.findViewById(R.id.chat_text);

		this.listView = (ListView) this.findViewById(R.id.list_view);

		this.findViewById(R.id.send_button).setOnClickListener(this);

		// With always-scroll transcript mode, the list jumps to the bottom whenever new rows are
		// added.
		this.listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);

		this.chatAdapter = new FlaggedItemAdapter(this.activityContext, "xxx");

		ArrayList<SelectableItem> messages = new ArrayList<SelectableItem>();

		// Sample items with a random flag
		for (int i = 0; i < 20; i++) {

			SelectableItem message = new SelectableItem();

			// A new Random is created for each item; nextInt(2) == 1 makes about half the flags
			// true.
			message.selected = new Random().nextInt(2) == 1;

			messages.add(message);

		}

		this.chatAdapter.setItems(messages);

		this.listView.setAdapter(this.chatAdapter);

		// With 20 items this selects index 19, the last row.
		this.listView.setSelection(this.chatAdapter.getCount() - 1);

	}

	private void sendMessage(String msgContent) {

		SendChatMessageTask task = new SendChatMessageTask(this, msgContent);

		task.run();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.send_button:

			String msgContent = this.inputText.getText().toString();

			// Empty input is ignored. The field is cleared only after the send task has been run.
			if (!CommonUtil.isNullOrEmpty(msgContent)) {

				this.sendMessage(msgContent);

				this.inputText.setText("");
			}
			break;
		}
	}

}
