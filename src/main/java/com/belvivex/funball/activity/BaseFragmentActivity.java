/*
 * FragmentActivity counterpart of BaseActivity without title handling. onCreate stores the
 * activity as activityContext, and onResume wires the layout's back button, if it has one, to
 * finish the activity.
 */
package com.belvivex.funball.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.belvivex.funball.R;

/**
 * 基础Activity API，便于实现统一风格的布局导航，包括返回键
 */
public class BaseFragmentActivity extends android.support.v4.app.FragmentActivity {
	
	private View backButton;

	public Context activityContext;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		activityContext = this;
	}

	@Override
	protected void onResume() {
		
		super.onResume();
		
		// 返回键
		if (backButton == null) {
			// Searched on each resume until found, then kept so the listener is attached only
			// once.
			backButton = findViewById(R.id.back_button);
			if (backButton != null) {
				backButton.setOnClickListener(new BaseFragmentBackClickListener(this));
			}
		}
	}
}
