/*
 * Shows a league's elimination groups in a list: onCreate sets the layout, initViews reads the
 * league number from the intent, finds the list, shows a progress dialog and starts
 * LoadEliminateGroupsTask. The package-private `groups`, `groupAdapter` and `groupListView` fields
 * are left unset here and can be reached by classes in the same package.
 */
package com.belvivex.funball.activity.league;

import android.os.Bundle;
import android.widget.ListView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.TeamNameAdapter;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.DialogUtils;

import java.util.ArrayList;

public class LeagueEliminateGroupActivity extends BaseActivity {

	private UserInfo currentUser;

	String activityNumber;

	ListView groupListView;

	TeamNameAdapter groupAdapter;

	ArrayList groups;

	private void initViews() {
		this.currentUser = UserSession.getInstance().loadState();
		this.activityNumber = getIntent().getStringExtra("activityNbr");
		groupListView = (ListView) findViewById(R.id.pull_refresh_list);
		// The progress dialog is shown before the load starts, so it stays visible until something
		// else dismisses it.
		DialogUtils.showProgressDialog(activityContext);
		loadGroups();
	}

	private void loadGroups() {
		new LoadEliminateGroupsTask(this).run();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_league_eliminate_group);

		initViews();
	}
}
