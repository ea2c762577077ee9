/*
 * Shows the schedule of one round group: it reads the MatchGroup from the intent and loads its
 * schedule through ScheduleLoadTask under a progress dialog. It also turns the title bar's right
 * text into a link that opens LeagueRoundGroupResultActivity with the same group. The list view,
 * adapter and items fields are package-visible and are not set in this class.
 */
package com.belvivex.funball.activity.league;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.ChallengeAdapter;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.model.MatchGroup;
import com.belvivex.funball.util.DialogUtils;

import java.util.ArrayList;

public class LeagueRoundGroupScheduleActivity extends BaseActivity implements
		View.OnClickListener {

	private MatchGroup roundGroupInfo;

	UserInfo session;

	private TextView resultLink;

	ListView listView;

	ChallengeAdapter adapter;

	ArrayList<String> items;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_round_group_schedule);

		initViews();
	}

	private void initViews() {
		roundGroupInfo = (MatchGroup) getIntent().getSerializableExtra(
				"RoundGroupInfoVO");

		session = UserSession.getInstance().loadState();

		resultLink = (TextView) findViewById(R.id.title_right_text);
		listView = (ListView) findViewById(R.id.list_view);

		resultLink.setVisibility(View.VISIBLE);
		resultLink.setText(R.string.result_link);
		resultLink.setOnClickListener(this);

		// Without a group in the intent nothing is loaded and no dialog is shown, but the result
		// link is still active and forwards a null group.
		if (roundGroupInfo != null) {
			DialogUtils.showProgressDialog(activityContext);
			loadSchedule(roundGroupInfo);
		}
	}

	private void loadSchedule(final MatchGroup roundGroup) {
		ScheduleLoadTask task = new ScheduleLoadTask(this, roundGroup);
		task.run();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_right_text:
			Intent i = new Intent(activityContext,
					LeagueRoundGroupResultActivity.class);
			// The result screen reads the group under this same extra key, so both keys must stay
			// in step.
			i.putExtra("RoundGroupInfoVO", roundGroupInfo);
			startActivity(i);
			break;

		default:
			break;
		}

	}
}
