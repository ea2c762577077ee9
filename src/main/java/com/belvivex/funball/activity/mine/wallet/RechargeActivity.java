/*
 * Fills a grid with placeholder strings through EmptyStateAdapter; nothing is loaded from the
 * server or the session here.
 */
package com.belvivex.funball.activity.mine.wallet;

import android.os.Bundle;
import android.widget.GridView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.EmptyStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends BaseActivity {

	private EmptyStateAdapter adapter;
	private GridView gridView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge);
		initViews();
	}

	private void initViews() {
		gridView = (GridView) findViewById(R.id.grid_view);
		// eight numbered entries for the grid
		List<String> dataList = new ArrayList<String>();
		// i runs from 0 to 7, so the list holds the strings "0" through "7", and the adapter
		// receives those eight.
		for (int i = 0; i < 8; i++) {
			dataList.add("" + i);
		}
		adapter = new EmptyStateAdapter(this, dataList);
		gridView.setAdapter(adapter);
	}

}
