/*
 * Target picker with four tabs, each a ListViewFragment in the same container. initViews builds
 * all four adapters, but only the circle fragment is created and added at startup.
 * TargetTabCheckedListener hides whatever is visible, then shows the chosen fragment or creates
 * and adds it on first selection. The fields are package-private for that listener. The finish
 * button opens AppointDetailActivity with no extras.
 */
package com.belvivex.funball.activity.appoint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseFragmentActivity;
import com.belvivex.funball.adapter.CategoryAdapter;
import com.belvivex.funball.fragment.ListViewFragment;

import java.util.ArrayList;
import java.util.List;

public class AppointTargetActivity extends BaseFragmentActivity implements View.OnClickListener {
	private RadioGroup tabGroup;

	android.support.v4.app.FragmentManager fragmentManager;

	ListViewFragment circleFragment;
	ListViewFragment teamFragment;
	ListViewFragment personFragment;
	ListViewFragment clubFragment;

	private CategoryAdapter circleAdapter;
	CategoryAdapter teamAdapter;
	CategoryAdapter personAdapter;
	CategoryAdapter clubAdapter;

	/**
	 * Hides only fragments that exist and are visible; it adds no commit, so the caller commits
	 * the transaction.
	 */
	void hideFragments(android.support.v4.app.FragmentTransaction transaction) {
		if (teamFragment != null && teamFragment.isVisible()) {
			transaction.hide(teamFragment);
		}
		if (circleFragment != null && circleFragment.isVisible()) {
			transaction.hide(circleFragment);
		}
		if (personFragment != null && personFragment.isVisible()) {
			transaction.hide(personFragment);
		}
		if (clubFragment != null && clubFragment.isVisible()) {
			transaction.hide(clubFragment);
		}
	}

	private void initViews() {
		fragmentManager = this.getSupportFragmentManager();
		findViewById(R.id.appoint_target_finished).setOnClickListener(this);
		tabGroup = (RadioGroup) findViewById(R.id.appoint_radio_group);
		tabGroup.setOnCheckedChangeListener(new TargetTabCheckedListener(this));
		// Each adapter is filled with ten copies of the same string.
		List<String> circles = new ArrayList<String>();
		for (int i = 0; i < 10; ++i) {
			circles.add("circle");
		}
		circleAdapter = new CategoryAdapter(this, circles);
		List<String> team = new ArrayList<String>();
		for (int i = 0; i < 10; ++i) {
			team.add("team");
		}
		teamAdapter = new CategoryAdapter(this, team);
		List<String> person = new ArrayList<String>();
		for (int i = 0; i < 10; ++i) {
			person.add("person");
		}
		personAdapter = new CategoryAdapter(this, person);
		// The club adapter reuses the person list rather than its own.
		clubAdapter = new CategoryAdapter(this, person);
		circleFragment = new ListViewFragment();
		circleFragment.setAdapter(circleAdapter);
		android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
		// The circle fragment is added here, so the first tab only needs show() later.
		transaction.add(R.id.appoint_target_fragment, circleFragment).commit();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.appoint_target_finished:
			// No "activityNbr" extra is put on this intent.
			Intent targetIntent = new Intent(this, AppointDetailActivity.class);
			startActivity(targetIntent);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appoint_target);
		initViews();
	}
}
