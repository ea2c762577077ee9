/*
 * Lets a manager split a league into groups. initViews reads the league number, wires two
 * selectable grids and the submit button, shows a progress dialog and starts LoadLeagueGroupsTask.
 * On submit, the group count and top-position count come from the two text fields and the seed
 * list from `rightGroup`, and SubmitRoundGroupTask sends them. `leftGroup`, `rightGroup` and their
 * adapters are package-private and are not set in this file.
 */
package com.belvivex.funball.activity.league;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.SelectableListAdapter;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.model.ActivityApplication;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;

import java.util.ArrayList;

public class LeagueGroupActivity extends BaseActivity implements View.OnClickListener {

	private UserInfo currentUser;

	String activityNumber;

	/**
	 * title holds the number of groups and count holds the number of top positions, as read in
	 * onClick.
	 */
	private EditText title, count;

	GridView leftListView, rightListView;

	SelectableListAdapter leftAdapter, rightAdapter;

	ArrayList leftGroup, rightGroup;

	private void initViews() {
		this.currentUser = UserSession.getInstance().loadState();
		this.activityNumber = getIntent().getStringExtra("activityNbr");
		title = (EditText) findViewById(R.id.edit_dialog_title);
		count = (EditText) findViewById(R.id.edit_dialog_count);

		leftListView = (GridView) findViewById(R.id.list_left);
		rightListView = (GridView) findViewById(R.id.list_right);

		findViewById(R.id.text_dialog_submit).setOnClickListener(this);

		// The left and right grids get separate item-click listeners.
		leftListView.setOnItemClickListener(new GroupItemClickListener(this));
		rightListView.setOnItemClickListener(new OpponentItemClickListener(this));

		DialogUtils.showProgressDialog(activityContext);
		loadTeams();
	}

	private void submitGroups(final String groupNum, final String topPositionNum, final String seedNbrs) {

		new SubmitRoundGroupTask(this, groupNum, topPositionNum, seedNbrs).run();
	}

	private void loadTeams() {

		new LoadLeagueGroupsTask(this).run();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_league_group);

		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_dialog_submit: {

			String groupNum = title.getText().toString();
			String topPositionNum = count.getText().toString();
			String seedNbrs = "";

			// Joins each right-hand entry's parterNbr with commas, so entries "A" and "B" give
			// "A,B" and an empty list gives "". rightGroup must be non-null and hold only
			// ActivityApplication items.
			for (int i = 0; i < rightGroup.size(); i++) {
				if (i != 0)
					seedNbrs += ",";
				seedNbrs += ((ActivityApplication) rightGroup.get(i)).parterNbr;
			}

			// An empty group count or top-position count returns silently, with no progress dialog
			// and no request.
			if (CommonUtil.isNullOrEmpty(groupNum) || CommonUtil.isNullOrEmpty(topPositionNum))
				return;

			DialogUtils.showProgressDialog(activityContext);
			submitGroups(groupNum, topPositionNum, seedNbrs);
			break;
		}

		default:
			break;
		}
	}
}
