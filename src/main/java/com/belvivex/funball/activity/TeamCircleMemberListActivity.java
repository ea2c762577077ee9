/*
 * Team member list screen. It takes a member number string from the intent, shows a progress
 * dialog and starts TeamMemberLoadTask, which splits the string and resets the members list.
 * Tapping a row opens that member's profile.
 */
package com.belvivex.funball.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.belvivex.funball.R;
import com.belvivex.funball.util.DialogUtils;

import java.util.ArrayList;

public class TeamCircleMemberListActivity extends BaseActivity {

	ListView listView;
	
	private String memberNbr;
	
	ArrayList members; 
	
	private void initView() {
		
		// The extra key is mensNbr.
		memberNbr = getIntent().getStringExtra("mensNbr");
		
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(new TeamMemberItemClickListener(this));

		DialogUtils.showProgressDialog(activityContext);
		
		loadMembers(memberNbr);
	}
	
	private void loadMembers(String memberNbr) {
		new TeamMemberLoadTask(this, memberNbr).run();
	}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.view_team_member_list);
		
		initView();
	}
}
