/*
 * Team dynamic list screen. It reads teamNbr from the intent, sets up row clicks, shows a progress
 * dialog and loads the items with TeamDynamicLoadTask, which uses that teamNbr.
 */
package com.belvivex.funball.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.belvivex.funball.R;
import com.belvivex.funball.util.DialogUtils;

import java.util.ArrayList;

public class TeamCircleDynamicListActivity extends BaseActivity {

	ListView listView;
	
	String teamNbr;
	
	ArrayList dynamics; 
	
	private void initView() {
		
		teamNbr = getIntent().getStringExtra("teamNbr");
		
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(new DynamicItemClickListener(this));

		DialogUtils.showProgressDialog(activityContext);
		
		loadDynamics();
	}
	
	private void loadDynamics() {
		// run() is called directly, so the request is issued on the calling thread during
		// onCreate.
		new TeamDynamicLoadTask(this).run();
	}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.view_team_dynamic_list);
		
		initView();
	}
}
