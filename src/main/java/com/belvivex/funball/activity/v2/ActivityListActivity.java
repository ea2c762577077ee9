/*
 * Shows a list of activities received in the "activitys" intent extra. An EventListAdapter draws
 * the list using a reference location built from the latitude and longitude extras. The empty view
 * shows when the list is null or empty, and item taps go to ActivityListItemClickListener.
 */
package com.belvivex.funball.activity.v2;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.amap.api.maps2d.model.LatLng;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.EventListAdapter;

import java.util.ArrayList;

public class ActivityListActivity extends BaseActivity {

	private ArrayList activities;

	EventListAdapter activityAdapter;

	LatLng location;
	
	private ListView listView;
	
	private View emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_type_list);
		
		this.initViews();
		
	}

	private void initViews() {

		this.activities = (ArrayList) this.getIntent().getSerializableExtra("activitys");

		// Missing extras fall back to 30 and 120; the 120f float literal is widened to a double.
		double latitude = getIntent().getDoubleExtra("latitude", 30); 

		double longitude = getIntent().getDoubleExtra("longitude", 120f);

		this.location = new LatLng(latitude, longitude);
		
		emptyView = findViewById(R.id.empty_view);
		
		listView = (ListView) findViewById(R.id.list_view);

		activityAdapter  = new EventListAdapter(this.activityContext, this.activities, this.location);

		listView.setAdapter(activityAdapter);

		listView.setOnItemClickListener(new ActivityListItemClickListener(this));

		// The null check comes first, so a missing extra still reaches the empty view instead of
		// calling size() on null.
		if (this.activities == null || this.activities.size() == 0) {

			emptyView.setVisibility(View.VISIBLE);

		} else {

			emptyView.setVisibility(View.GONE);
		}
		
		this.setTitleRes(R.string.title_activity);
		
	}
}
