/*
 * Navigation screen that only inflates its layout; title and back handling come from BaseActivity.
 */
package com.belvivex.funball.activity;

import android.os.Bundle;

import com.belvivex.funball.R;

/**
 * 主导航页
 */
public class NavicationActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.view_navigation);
	}
}
