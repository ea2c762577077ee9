/*
 * Lists a league's round groups. initViews reads the league number and an optional needPublish
 * flag, shows the publish button only when that flag is set, then shows a progress dialog and
 * starts LoadRoundGroupsTask. publishRounds starts RoundGroupLoadTask and is package-private so
 * other classes in the package can call it.
 */
package com.belvivex.funball.activity.league;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.RoundListAdapter;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.DialogUtils;

import java.util.ArrayList;

public class LeagueRoundGroupActivity extends BaseActivity {

	String activityNumber;
	
	UserInfo currentUser;
	
	private View publishButton;

	ListView roundListView;

	RoundListAdapter roundAdapter;
	
	ArrayList rounds;
	
	/**
	 * Defaults to false when the intent has no needPublish extra.
	 */
	private boolean needPublish;

	private void initViews() {
		this.currentUser = UserSession.getInstance().loadState();
		this.activityNumber = getIntent().getStringExtra("activityNbr");
		this.needPublish = getIntent().getBooleanExtra("needPublish", false);
		
		roundListView = (ListView) findViewById(R.id.pull_refresh_list);
		publishButton = findViewById(R.id.button_refresh);
		
		// When needPublish is false, the button keeps the visibility set in the layout and gets no
		// listener.
		if(needPublish) {
			publishButton.setVisibility(View.VISIBLE);
			publishButton.setOnClickListener(new RefreshClickListener(this));
		}
		
		DialogUtils.showProgressDialog(activityContext);
		loadRounds();
	}

	private void loadRounds() {
		new LoadRoundGroupsTask(this).run();
	}
	
	final void publishRounds() {
		new RoundGroupLoadTask(this).run();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_league_round);

		initViews();
	}
}
