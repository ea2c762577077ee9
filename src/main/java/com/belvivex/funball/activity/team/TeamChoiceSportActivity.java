/*
 * First step of team creation. It loads the user's sport types into a grid and lets the user pick
 * one. On next it passes that sport, with its background and logo picture names, to
 * TeamCreateActivity and then closes itself.
 */
package com.belvivex.funball.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.ChipTabAdapter;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.model.SportsRanking;
import com.belvivex.funball.util.DialogUtils;

import java.util.ArrayList;

public class TeamChoiceSportActivity extends BaseActivity implements View.OnClickListener {
	
	ChipTabAdapter sportsAdapter;
	
	/**
	 * Defaults to 0, so if no item is tapped the first sport in the list is used.
	 */
	int selectedIndex;
	
	GridView sportsGrid;
	
	UserInfo currentUser;
	
	ArrayList sportTypes;
    
	private void initViews() {
		currentUser = UserSession.getInstance().loadState();
		sportsGrid = (GridView) findViewById(R.id.circleGrid);
		findViewById(R.id.nextButton).setOnClickListener(this);
		setTitleRes(R.string.choose_team_circle_title);
	}
	
	private void loadSportTypes() {
		new SportTypeLoader(this).run();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nextButton:
			// Nothing happens until the list has loaded with at least one entry, which keeps the
			// get below in range.
			if (sportTypes == null || sportTypes.size() == 0) {
				return;
			}
			Intent intent = new Intent(this, TeamCreateActivity.class);
			SportsRanking sports = (SportsRanking) sportTypes.get(selectedIndex);
			intent.putExtra("sportsType", sports);
			intent.putExtra("bgPic", sports.sportsBgPic);
			intent.putExtra("logoPic", sports.sportsLogoPic);
			startActivity(intent);
			// Finishing here takes this step off the back stack, so going back from the create
			// screen does not return to it.
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_choice_sport);
		initViews();
		DialogUtils.showProgressDialog(activityContext);
		loadSportTypes();
	}

}
