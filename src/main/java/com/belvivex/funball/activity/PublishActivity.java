/*
 * Publish menu screen. initViews makes this activity the click listener for the cancel button and
 * five subject buttons, hides the back button and shows every subject button. Each subject button
 * starts its chooser screen and finishes this one, so Back skips the menu. Cancel just finishes,
 * with a slide-down animation.
 */
package com.belvivex.funball.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.appoint.AppointChoiceSportActivity;
import com.belvivex.funball.activity.circle.CircleChoiceSportActivity;
import com.belvivex.funball.activity.league.LeagueAuthCheckActivity;
import com.belvivex.funball.activity.league.LeagueChoiceActivity;
import com.belvivex.funball.activity.team.TeamChoiceSportActivity;

public class PublishActivity extends BaseActivity implements View.OnClickListener {

	private TextView titleView2;
	private View appointButton, leagueButton, freeLeagueButton,circleButton, teamButton;
	private Handler handler = new Handler();
	
	private void initViews() {
		
		titleView2 = (TextView) findViewById(R.id.title2);
		
		appointButton = findViewById(R.id.button_subject_1);
		freeLeagueButton = findViewById(R.id.button_subject_free_league);
		circleButton = findViewById(R.id.button_subject_3);
		teamButton = findViewById(R.id.button_subject_2);
		leagueButton = findViewById(R.id.button_subject_league);
		
		View cancelButton = findViewById(R.id.button_cancel);
		cancelButton.setOnClickListener(this);
		circleButton.setOnClickListener(this);
		freeLeagueButton.setOnClickListener(this);
		teamButton.setOnClickListener(this);
		appointButton.setOnClickListener(this);
		leagueButton.setOnClickListener(this);
		
		// Set directly instead of through setTitleRes; BaseActivity stores no title, so onResume
		// leaves this text alone.
		titleView2.setText(R.string.publish_title);
		View btnBack = findViewById(R.id.back_button);
		btnBack.setVisibility(View.GONE);
		
		// Holds the five subject buttons, all made visible whatever their state in the layout.
		tabViews = new View[] { appointButton,freeLeagueButton,leagueButton,circleButton, teamButton };
		for(int i=0;i<tabViews.length;i++){
			tabViews[i].setVisibility(View.VISIBLE);
		}
	}
	
	private View[] tabViews;
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.button_subject_1:
			Intent intent = new Intent(this, AppointChoiceSportActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.button_subject_2:
			Intent intent2 = new Intent(this, TeamChoiceSportActivity.class);
			startActivity(intent2);
			finish();
			break;
			
		case R.id.button_subject_free_league:
			Intent intent5 = new Intent(activityContext,LeagueChoiceActivity.class);
			// The free league entry reuses LeagueChoiceActivity and marks it with SubActivityType
			// set to freeLeague.
			intent5.putExtra("SubActivityType", "freeLeague");
			startActivity(intent5);
			finish();
		    break;
		case R.id.button_subject_3:
			Intent intent3 = new Intent(this, CircleChoiceSportActivity.class);
			startActivity(intent3);
			finish();
			break;
		case R.id.button_cancel:
			finish();
			// The transition is overridden right after finish so it applies to this activity's
			// exit.
			overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
			break;
		case R.id.button_subject_league:
			// The league button goes through LeagueAuthCheckActivity rather than straight to
			// LeagueChoiceActivity.
			Intent intent6 = new Intent(this,LeagueAuthCheckActivity.class);
			startActivity(intent6);
			finish();
		    break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.view_publish);
		
		initViews();
	}
}
