/*
 * Shows a plain, non-paged list with its own item click listener. It loads the list's data once at
 * creation through LoadIntegralZhepingRunnable, with a progress dialog shown first.
 */
package com.belvivex.funball.activity.found;

import android.os.Bundle;
import android.widget.ListView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.util.DialogUtils;

import java.util.ArrayList;

/**
 * 积分赛座次及面命榜
 *
 */
public class IntegralZhepingListActivity extends BaseActivity{

	ListView listView;
	IntegralZhepingAdapter adapter;
	ArrayList items;
	
	private void initViews() {
		listView = (ListView) findViewById(R.id.listView);
		listView.setOnItemClickListener(new IntegralZhepingItemClickListener(this));
		
		setTitleRes(R.string.func_name_integral_rank1);
		
		// The dialog is shown before loadData, so it is already up when the request starts.
		DialogUtils.showProgressDialog(activityContext);
		loadData();
	}

	private void loadData() {
		// The runnable is run directly, so loading begins within onCreate.
		new LoadIntegralZhepingRunnable(this).run();
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fb_activity_integral_zheping_list);
        initViews();
    }

}
