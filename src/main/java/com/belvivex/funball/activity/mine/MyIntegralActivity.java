/*
 * Shows a list for one sports type named in the launching intent, with that type's display name as
 * the title. initView reads both extras and the stored user, shows a progress dialog and runs an
 * IntegralLoadTask for the type.
 */
package com.belvivex.funball.activity.mine;

import android.os.Bundle;
import android.widget.ListView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.DialogUtils;

public class MyIntegralActivity extends BaseActivity {

	ListView listView;
	UserInfo userInfo;
	IntegralAdapter adapter;
	private String sportsType;

	private String sportsTypeName;

	private void initView() {
		// Both extras are optional strings; an absent one is null, and a null type goes to the
		// load task unchanged.
		this.sportsType = getIntent().getStringExtra("sportsType");
		this.sportsTypeName = getIntent().getStringExtra("sportsTypeName");
		this.userInfo = UserSession.getInstance().loadState();

		listView = (ListView) findViewById(R.id.list_view);
		setTitleText(sportsTypeName);
		DialogUtils.showProgressDialog(activityContext);

		loadData(sportsType);
	}

	private void loadData(String sportsType) {
		new IntegralLoadTask(this, sportsType).run();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_integral);
		initView();
	}
}
