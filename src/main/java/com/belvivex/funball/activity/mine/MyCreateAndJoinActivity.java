/*
 * Shows a two-button screen and sends each button to a list screen. The icons, labels and title
 * depend on an integer type passed in the launching intent. start stores the type under the key
 * "type", onCreate inflates the layout and initView reads the type back, and onClick uses the same
 * field to pick the target. For types 1000 to 1003 the target gets a boolean under createExtraKey,
 * true for the create button and false for the join button, and appointExtraKey tells apart the
 * two types that share MyAppointLeagueActivity.
 */
package com.belvivex.funball.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;

public class MyCreateAndJoinActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Extra key for the create-or-join flag; MyTeamActivity in this package reads the same name
	 * with a default of true, so an intent without it behaves like the create button.
	 */
	private final String createExtraKey = "isCreate";
	/**
	 * Separates the two types that open MyAppointLeagueActivity: true for 1002 and false for 1003,
	 * on both buttons.
	 */
	private final String appointExtraKey = "isAppoint";

	private View createButton, joinButton;
	private TextView createText, joinText;
	private ImageView createIcon, joinIcon;
	/**
	 * Set only in initView; onClick switches on it, so it must be read from the intent before any
	 * click is handled.
	 */
	public int type;

	private void initView() {
		// A missing extra gives 0, which matches no case below, so the views keep their layout
		// contents and neither button starts anything.
		type = getIntent().getIntExtra("type", 0);
		createText = (TextView) findViewById(R.id.create_text);
		joinText = (TextView) findViewById(R.id.join_text);
		createIcon = (ImageView) findViewById(R.id.create_icon);
		joinIcon = (ImageView) findViewById(R.id.join_icon);

		createButton = findViewById(R.id.create_button);
		joinButton = findViewById(R.id.join_button);
		createButton.setOnClickListener(this);
		joinButton.setOnClickListener(this);

		switch (type) {
		case 1000:// 球圈
			setIcons(R.drawable.circle_public, R.drawable.circle);
			setTexts(R.string.circle_create_value, R.string.circle_join_value);
			setTitleRes(R.string.mine_sending_circle);
			break;
		case 1001:// 球队
			setIcons(R.drawable.team2, R.drawable.team1);
			setTexts(R.string.mine_my_team, R.string.mine_join_in_team);
			setTitleRes(R.string.mine_sending_team);
			break;
		case 1002:// 邀约
			setIcons(R.drawable.appointing, R.drawable.appointed);
			setTexts(R.string.appoint_create_value, R.string.appoint_join_value);
			setTitleRes(R.string.mine_sending_match);
			break;
		case 1003:// 比赛
			setIcons(R.drawable.match_broadcast, R.drawable.match_broadcast1);
			setTexts(R.string.match_create_value, R.string.match_join_value);
			setTitleRes(R.string.mine_sending_special_match);
			break;
		case 1004:// 关注
			setIcons(R.drawable.star, R.drawable.star_follow);
			setTexts(R.string.star_create_value, R.string.star_join_value);
			setTitleRes(R.string.mine_sending_match);
			break;
		}
	}

	private void setIcons(int createRes, int joinRes) {
		createIcon.setBackgroundResource(createRes);
		joinIcon.setBackgroundResource(joinRes);
	}

	/**
	 * The type passed here is the one initView reads back, so only 1000 to 1004 fill in the screen
	 * and give the buttons a target.
	 */
	public static void start(Context context, int type) {
		Intent intent = new Intent(context, MyCreateAndJoinActivity.class);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	private void setTexts(int createRes, int joinRes) {
		createText.setText(createRes);
		joinText.setText(joinRes);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_create_join);
		// Must come after setContentView, because initView looks up views in that layout.
		initView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.create_button:
			switch (type) {
			case 1000:
				Intent intent = new Intent(activityContext,
						MyCircleActivity.class);
				intent.putExtra(createExtraKey, true);
				startActivity(intent);
				break;
			case 1001:
				Intent team = new Intent(activityContext, MyTeamActivity.class);
				team.putExtra(createExtraKey, true);
				startActivity(team);
				break;
			case 1002:
				Intent appoint = new Intent(activityContext,
						MyAppointLeagueActivity.class);
				appoint.putExtra(createExtraKey, true);
				appoint.putExtra(appointExtraKey, true);
				startActivity(appoint);
				break;
			case 1003:
				Intent match = new Intent(activityContext,
						MyAppointLeagueActivity.class);
				match.putExtra(createExtraKey, true);
				match.putExtra(appointExtraKey, false);
				startActivity(match);
				break;
			// Type 1004 adds no extras; the create button opens the person list and the join
			// button opens the team list.
			case 1004:
				startActivity(new Intent(activityContext,
						MyAttentionPersonActivity.class));
				break;
			}
			break;
		case R.id.join_button:
			switch (type) {
			case 1000:
				Intent intent = new Intent(activityContext,
						MyCircleActivity.class);
				intent.putExtra(createExtraKey, false);
				startActivity(intent);
				break;
			case 1001:
				Intent team = new Intent(activityContext, MyTeamActivity.class);
				team.putExtra(createExtraKey, false);
				startActivity(team);
				break;
			case 1002:
				Intent appoint = new Intent(activityContext,
						MyAppointLeagueActivity.class);
				appoint.putExtra(createExtraKey, false);
				appoint.putExtra(appointExtraKey, true);
				startActivity(appoint);
				break;
			case 1003:
				Intent match = new Intent(activityContext,
						MyAppointLeagueActivity.class);
				match.putExtra(createExtraKey, false);
				match.putExtra(appointExtraKey, false);
				startActivity(match);
				break;
			case 1004:
				startActivity(new Intent(activityContext,
						MyAttentionTeamActivity.class));
				break;
			}
			break;
		}
	}
}
