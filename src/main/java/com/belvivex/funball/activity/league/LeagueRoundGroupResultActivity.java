/*
 * Screen for one round group's result: it reads the MatchGroup passed in the intent and loads its
 * result through ResultSubmitTask under a progress dialog. The confirm button saves through
 * RoundGroupSaveTask only when groupResult is set and every group number from 1 to the row count
 * is assigned. Otherwise it shows a toast with the first unassigned number. The list view,
 * adapter, button and result fields are package-visible and are not filled in this class.
 */
package com.belvivex.funball.activity.league;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.TeamGroupAdapter;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.RoundResult;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.model.MatchGroup;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;

import java.util.ArrayList;

public class LeagueRoundGroupResultActivity extends BaseActivity implements
		View.OnClickListener {

	private MatchGroup roundGroupInfo;

	UserInfo session;

	ListView listView;

	TeamGroupAdapter adapter;

	View confirmButton;

	RoundResult groupResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_round_group_result);

		initViews();
	}

	private void initViews() {
		roundGroupInfo = (MatchGroup) getIntent().getSerializableExtra(
				"RoundGroupInfoVO");

		session = UserSession.getInstance().loadState();

		listView = (ListView) findViewById(R.id.list_view);

		confirmButton = findViewById(R.id.confirm_button);
		confirmButton.setOnClickListener(this);

		DialogUtils.showProgressDialog(activityContext);
		loadResult(roundGroupInfo);
	}

	/**
	 * Runs the load task directly on the calling thread.
	 */
	private void loadResult(final MatchGroup roundGroup) {
		ResultSubmitTask t = new ResultSubmitTask(this, roundGroup);
		t.run();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm_button:
			// A tap while groupResult is still null does nothing.
			if (groupResult != null) {
				String missingNo = findMissingGroupNo(groupResult);
				// An empty string from findMissingGroupNo means every group number is taken.
				if (CommonUtil.isNullOrEmpty(missingNo)) {
					DialogUtils.showProgressDialog(activityContext);
					saveRoundResult();
				} else {
					DialogUtils.showToastText(activityContext,
							getString(R.string.missing_round_group_tips,
									missingNo));
				}
			}
			break;

		default:
			break;
		}

	}

	/**
	 * Returns the lowest group number, as a string, that no row claims, or an empty string when
	 * all are claimed. Candidates run from "1" to the row count, and each row's number is read
	 * from column n + 3, where n is the number of round members. For example, rows holding "1",
	 * "3", "3" strike 1 and then 3, leaving ["2"], so "2" is returned.
	 */
	private String findMissingGroupNo(RoundResult result) {
		ArrayList<String> validNo = new ArrayList<String>();
		int n = groupResult.roundMembers.size();
		for (int i = 0; i < result.rounds.size(); i++) {
			validNo.add(String.valueOf(i + 1));
		}

		// strike out every group number already assigned to a row
		for (int i = 0; i < result.rounds.size(); i++) {
			// The unchecked cast assumes each row is an ArrayList of strings with at least n + 4
			// entries.
			ArrayList<String> row = (ArrayList<String>) result.rounds.get(i);
			String groupNo = row.get(n + 3);
			for (int j = 0; j < validNo.size(); j++) {
				if (validNo.get(j).equals(groupNo)) {
					// Stops after the first match; candidates are unique, so a duplicated number
					// in later rows strikes nothing more.
					validNo.remove(j);
					break;
				}
			}
		}

		if (validNo.size() != 0) {
			return validNo.get(0);
		}
		return "";
	}

	/**
	 * Like the load, the save task runs directly on this thread, after onClick has shown the
	 * progress dialog.
	 */
	private void saveRoundResult() {
		RoundGroupSaveTask t = new RoundGroupSaveTask(this);
		t.run();
	}

}
