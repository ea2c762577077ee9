/*
 * Lists the match schedule for one elimination round. initViews reads an EliminateRank and the
 * league number from the intent, shows a progress dialog and starts LoadScheduleTask with that
 * round's number and elimination order; the list and adapter fields are package-private and left
 * unset here.
 */
package com.belvivex.funball.activity.league;

import android.os.Bundle;
import android.widget.ListView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.MatchListAdapter;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.model.EliminateRank;
import com.belvivex.funball.util.DialogUtils;

import java.util.ArrayList;

public class LeagueEliminateScheduleActivity extends BaseActivity {

	private EliminateRank eliminateInfo;

	UserInfo currentUser;

	String activityNumber;

	ListView scheduleListView;

	ArrayList schedules;

	MatchListAdapter scheduleAdapter;

	private void initViews() {
		this.currentUser = UserSession.getInstance().loadState();
		// The EliminateVO extra must be present, because its fields are read without a null check
		// a few lines below.
		this.eliminateInfo = (EliminateRank) getIntent().getSerializableExtra("EliminateVO");
		this.activityNumber = getIntent().getStringExtra("activityNbr");
		scheduleListView = (ListView) findViewById(R.id.pull_refresh_list);

		DialogUtils.showProgressDialog(activityContext);
		// The elimination order is converted to a string by concatenation, so order 3 is sent as
		// "3".
		loadSchedule(eliminateInfo.nbr, eliminateInfo.eliminateOrder + "");
	}

	private void loadSchedule(String rankNbr, String eliminateOrder) {
		new LoadScheduleTask(this, rankNbr, eliminateOrder).run();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_league_eliminate_schedule);

		initViews();
	}
}
