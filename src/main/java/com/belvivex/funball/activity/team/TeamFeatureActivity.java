/*
 * Tag picker for a team. It receives the current tags and sport type, loads the sport's tags
 * through FeatureLoader into two grids, and on finish returns the selected list with result code
 * 10 so the caller can replace its tags.
 */
package com.belvivex.funball.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.RemovableListAdapter;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;

import java.util.ArrayList;

public class TeamFeatureActivity extends BaseActivity implements View.OnClickListener {

	ArrayList
		availableFeatures, // 可选特征（已去掉已选的）
		selectedFeatures; // 当前已选特征
	
	RemovableListAdapter
		availableFeatureAdapter,
		selectedFeatureAdapter;
	
	GridView selectedGrid, availableGrid;
	
	private UserInfo currentUser;
	
	String sportsTypeNbr;
	
	private void initViews() {
		currentUser = UserSession.getInstance().loadState();
		// A missing extra is replaced by an empty list, so the filtering in FeatureLoadCallback
		// always has a list to compare against.
		selectedFeatures = (ArrayList) getIntent().getSerializableExtra("featureData");
		sportsTypeNbr = getIntent().getStringExtra("sportsTypeNbr");
		if (selectedFeatures == null) {
			selectedFeatures = new ArrayList();
		}
		findViewById(R.id.finishButton).setOnClickListener(this);
		// 已选择特征
		selectedGrid = (GridView) findViewById(R.id.selectedFeatureGrid);
		availableGrid = (GridView) findViewById(R.id.availableFeatureGrid);
		selectedGrid.setOnItemClickListener(new FeatureGridClickListener(this));
		availableGrid.setOnItemClickListener(new FeatureListClickListener(this));
		// Loading starts only after the extras are read, because the request uses sportsTypeNbr
		// and the reply is filtered against selectedFeatures.
		loadFeatures();
	}
	
	private void loadFeatures() {
		new FeatureLoader(this).run();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_feature);
		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.finishButton:
			Intent intent = new Intent();
			intent.putExtra("featureData", selectedFeatures);
			// TeamCreateActivity checks for result code 10 in onActivityResult.
			setResult(10, intent);
			finish();
			break;
		}
	}

}
