/*
 * Shows the top four placings of a league: initViews reads the league number, finds four logo
 * images, four name labels and four placing labels, wires the back button, shows a progress dialog
 * and starts LoadResultTask. The `winner` field and the views are package-private and are not
 * filled in this file.
 */
package com.belvivex.funball.activity.league;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.response.WinnerInfo;
import com.belvivex.funball.util.DialogUtils;

public class LeagueResultActivity extends BaseActivity {

	String activityNumber;

	WinnerInfo winner;

	/**
	 * Each placing has a name label and a separate placing label, bound to different view ids.
	 */
	TextView champion, second, third, fourth, champineText, secondText, thirdText, fourtText;;

	ImageView championLogo, secondLogo, thirdLogo, fourLogo;

	private void initViews() {
		this.activityNumber = getIntent().getStringExtra("activityNbr");
		championLogo = (ImageView) findViewById(R.id.image_champion);
		secondLogo = (ImageView) findViewById(R.id.image_second);
		thirdLogo = (ImageView) findViewById(R.id.image_thrid);
		fourLogo = (ImageView) findViewById(R.id.image_four);

		champion = (TextView) findViewById(R.id.text_champion_name);
		second = (TextView) findViewById(R.id.text_second_name);
		third = (TextView) findViewById(R.id.text_third_name);
		fourth = (TextView) findViewById(R.id.text_fourth_name);

		champineText = (TextView) findViewById(R.id.text_champion);
		secondText = (TextView) findViewById(R.id.text_second);
		thirdText = (TextView) findViewById(R.id.text_third);
		fourtText = (TextView) findViewById(R.id.text_fourth);

		// Back is handled by FinishClickListener, which receives this activity.
		findViewById(R.id.button_back).setOnClickListener(new FinishClickListener(this));

		DialogUtils.showProgressDialog(activityContext);
		loadResult();
	}

	private void loadResult() {
		new LoadResultTask(this).run();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_league_result);
		initViews();
	}
}
