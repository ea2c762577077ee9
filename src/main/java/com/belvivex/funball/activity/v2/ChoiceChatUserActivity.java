/*
 * Lets the user pick a chat partner from the list in the "userList" extra. Before the list is
 * shown, the first entry whose nickname equals a fixed literal is removed. ImageTextAdapter draws
 * the remaining users, and taps go to ChoiceChatUserClickListener.
 */
package com.belvivex.funball.activity.v2;

import android.os.Bundle;
import android.widget.ListView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.ImageTextAdapter;
import com.belvivex.funball.model.UserBrief;

import java.util.ArrayList;

public class ChoiceChatUserActivity extends BaseActivity {

	ArrayList users;

	private ImageTextAdapter userAdapter;

	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_chatuser_choice);

		this.initViews();

	}

	private void initViews() {

		this.users = (ArrayList) this.getIntent().getSerializableExtra("userList");

		// The loop breaks right after the removal, so at most one entry goes and the index shift
		// after remove() never matters.
		for (int i = 0; i < users.size(); i++) {

			UserBrief chatUser = (UserBrief) users.get(i);

			if (chatUser.nickName.equals("系统")) {

				users.remove(i);

				break;

			}
		}

		this.setTitleRes(R.string.title_choicechatuser);

		this.listView = (ListView) findViewById(R.id.list_view);

		this.userAdapter = new ImageTextAdapter(this.activityContext, this.users);

		this.listView.setAdapter(userAdapter);

		this.listView.setOnItemClickListener(new ChoiceChatUserClickListener(this));

	}
}
