/*
 * Lets the user choose feature tags between two grids: gv_feature for all features and gv_selected
 * for the chosen ones. Item clicks on each grid go to separate listener objects that receive this
 * activity. FeatureLoader is run once at setup. On submit, the nbr of each UserTag in
 * selectedFeatures is joined into a comma-separated string, which is handed to a FeatureSaver.
 */
package com.belvivex.funball.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.model.UserTag;
import com.belvivex.funball.util.DialogUtils;

import java.util.ArrayList;

public class EditFeatureActivity extends BaseActivity implements
		OnClickListener {

	GridView selectedGrid;
	/**
	 * Both adapters are of the same removable-list type, so one item layout serves both the full
	 * and the selected grid.
	 */
	GridView featureGrid;
	ArrayList featureList;
	com.belvivex.funball.adapter.RemovableListAdapter selectedAdapter;
	com.belvivex.funball.adapter.RemovableListAdapter featureAdapter;
	ArrayList selectedFeatures;
	UserInfo userInfo;
	private Intent intent = new Intent();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_feature);
		initFeatureViews();
	}

	private void initFeatureViews() {
		userInfo = UserSession.getInstance().loadState();
		findViewById(R.id.btn_submit).setOnClickListener(this);
		featureGrid = (GridView) findViewById(R.id.gv_feature);
		selectedGrid = (GridView) findViewById(R.id.gv_selected);
		setTitleRes(R.string.label_feature);
		featureGrid.setOnItemClickListener(new FeatureItemClickListener(this));
		selectedGrid
				.setOnItemClickListener(new FeatureItemSelectListener(this));
		loadFeatures();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			String idStr = "";
			// A comma goes before every element except the first. For tags with nbr 3, 7 and 12
			// the result is "3,7,12". An empty selection gives "", which still triggers the
			// progress dialog and a submit.
			for (int i = 0; i < selectedFeatures.size(); i++) {
				if (i != 0) {
					idStr += ",";
				}
				idStr += ((UserTag) selectedFeatures.get(i)).nbr;
			}
			DialogUtils.showProgressDialog(activityContext);
			submitFeatures(idStr);
			break;
		default:
			break;
		}
	}

	private void loadFeatures() {
		new FeatureLoader(this).run();
	}

	private void submitFeatures(final String ids) {
		new FeatureSaver(this, ids).run();
	}

}
