/*
 * Offers three actions on one appointment or league, identified by the "activityNbr" and
 * "activityTypeNbr" extras. The detail button opens LeagueDetailActivity for "LEAGUE_BALL" or
 * AppointDetailActivity for "APPOINT_BALL", forwarding activityNbr. Any other type value opens
 * nothing. The two remaining buttons each show a progress dialog before running a task given this
 * activity.
 */
package com.belvivex.funball.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.activity.appoint.AppointDetailActivity;
import com.belvivex.funball.activity.league.LeagueDetailActivity;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.DialogUtils;

public class MyAppointLeagueSetActivity extends BaseActivity implements
		OnClickListener {

	String activityNbr;
	UserInfo userInfo;
	private String activityTypeNbr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appoint_league_set);
		initLeagueSetViews();
	}

	private void initLeagueSetViews() {
		activityNbr = getIntent().getStringExtra("activityNbr");
		activityTypeNbr = getIntent().getStringExtra("activityTypeNbr");
		userInfo = UserSession.getInstance().loadState();
		findViewById(R.id.btn_detail).setOnClickListener(this);
		findViewById(R.id.btn_cancel).setOnClickListener(this);
		findViewById(R.id.btn_quit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.btn_detail:
			// activityTypeNbr is the receiver of equals, so the "activityTypeNbr" extra must be
			// present before the detail button is tapped.
			if (activityTypeNbr.equals("LEAGUE_BALL")) {
				intent = new Intent(activityContext, LeagueDetailActivity.class);
				intent.putExtra("activityNbr", activityNbr);
				startActivity(intent);
			} else if (activityTypeNbr.equals("APPOINT_BALL")) {
				intent = new Intent(activityContext,
						AppointDetailActivity.class);
				intent.putExtra("activityNbr", activityNbr);
				startActivity(intent);
			}

			break;
		// btn_cancel leads to closeEnroll, which runs AppointLeagueSetTask. btn_quit leads to
		// cancelActivity, which runs AppointLeagueCancelTask. The button IDs and method names do
		// not pair up by wording.
		case R.id.btn_cancel:
			DialogUtils.showProgressDialog(activityContext);
			closeEnroll();
			break;
		case R.id.btn_quit:
			DialogUtils.showProgressDialog(activityContext);
			cancelActivity();
			break;
		default:
			break;
		}
	}

	private void cancelActivity() {
		new AppointLeagueCancelTask(this).run();
	}

	private void closeEnroll() {
		new AppointLeagueSetTask(this).run();
	}

}
