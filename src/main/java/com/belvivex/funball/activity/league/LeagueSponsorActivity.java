/*
 * Lists a league's sponsors and lets the user add more. It starts from the sponsor list and uuid
 * passed in the intent and opens AddSponsorActivity for each addition. Any sponsor sent back is
 * appended to the list behind the adapter. The title bar's back image returns the whole list to
 * the caller with result code 10.
 */
package com.belvivex.funball.activity.league;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.SearchResultAdapter;
import com.belvivex.funball.model.ActivityBanner;

import java.util.ArrayList;

public class LeagueSponsorActivity extends BaseActivity implements
		View.OnClickListener {

	private String uuid;
	private ArrayList<ActivityBanner> sponsors;

	private ListView listView;
	private SearchResultAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_sponsor);

		initViews();
	}

	private void initViews() {
		uuid = getIntent().getStringExtra("uuid");
		sponsors = (ArrayList<ActivityBanner>) getIntent()
				.getSerializableExtra("SponsorList");

		// A missing extra becomes an empty list, so the adapter and later additions always have a
		// list to work on.
		if (sponsors == null) {
			sponsors = new ArrayList<ActivityBanner>();
		}

		listView = (ListView) findViewById(R.id.sponsor_list);

		findViewById(R.id.add_sponsor_button).setOnClickListener(this);
		findViewById(R.id.title_left_imageview).setOnClickListener(this);

		adapter = new SearchResultAdapter(activityContext, sponsors, uuid);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The switch is on resultCode, not requestCode: only a result of 10 with a non-null
		// SponsorVO extra adds a row, and any other code, a null intent or a null extra leaves the
		// list unchanged.
		switch (resultCode) {
		case 10:
			if (data != null) {
				ActivityBanner sponsor = (ActivityBanner) data
						.getSerializableExtra("SponsorVO");
				if (sponsor != null) {
					sponsors.add(sponsor);
					adapter.notifyDataSetChanged();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.add_sponsor_button:
			Intent i = new Intent(activityContext, AddSponsorActivity.class);
			i.putExtra("uuid", uuid);
			// Request code 10 is sent, but onActivityResult checks only the result code.
			startActivityForResult(i, 10);
			break;
		case R.id.title_left_imageview:
			// The caller receives the original entries plus any added here under the SponsorList
			// key.
			Intent intent = new Intent();
			intent.putExtra("SponsorList", sponsors);
			setResult(10, intent);
			finish();
			break;
		default:
			break;
		}
	}

}
