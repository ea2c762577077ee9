/*
 * Lists sports categories for the points screen: initView wires item clicks to a
 * SportsItemClickListener, sets the title, shows a progress dialog and runs a SportsLoadTask with
 * this activity.
 */
package com.belvivex.funball.activity.mine;

import android.os.Bundle;
import android.widget.ListView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.CategoryListAdapter;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.DialogUtils;

import java.util.ArrayList;

public class MyIntegralSportListActivity extends BaseActivity {

	ListView listView;
	ArrayList items;
	UserInfo userInfo;
	CategoryListAdapter adapter;

	private void initView() {
		this.userInfo = UserSession.getInstance().loadState();

		listView = (ListView) findViewById(R.id.list_view);
		// The listener and the task both receive this activity, so they can reach its
		// package-private list, items and adapter fields.
		listView.setOnItemClickListener(new SportsItemClickListener(this));
		setTitleRes(R.string.mine_integral);
		DialogUtils.showProgressDialog(activityContext);

		loadData();
	}

	private void loadData() {
		new SportsLoadTask(this).run();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_integral_sports);
		initView();
	}
}
