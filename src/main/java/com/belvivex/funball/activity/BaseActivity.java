/*
 * Base for screens that share a title bar. Subclasses store a title resource or text, and onResume
 * looks up the title view, applies the title and wires the back button to finish the screen. It
 * also records the resumed screen's simple class name in MyApplication, clears it on pause, and
 * sets activityContext in onCreate.
 */
package com.belvivex.funball.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvivex.funball.MyApplication;
import com.belvivex.funball.R;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.LogUtils;

/**
 * 基础Activity API，便于实现统一风格的布局导航，包括标题、返回键等
 */
public class BaseActivity extends Activity {
	
	private TextView titleView;
	private View backButton;
	
	private int titleResId;
	private String titleText;
	
	public Context activityContext;
	
	protected void setTitleRes(int resId) {
		titleResId = resId; 
	}
	
	protected void setTitleText(String text) {
		titleText = text; 
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		LogUtils.logDebug("BaseActivity", this.getClass().getSimpleName());
		
		activityContext = this;
	}

	@Override
	protected void onPause() {
		
		super.onPause();
		
		MyApplication.currentActivityName = ""; 
	}

	@Override
	protected void onResume() {
		
		super.onResume();
		
		MyApplication.currentActivityName = this.getClass().getSimpleName();
		
		// 标题
		if (titleView == null)
			titleView = (TextView) findViewById(R.id.title2);
		// A zero resource id means no title resource. When both are set the text wins because it
		// is applied second.
		if (titleResId != 0)
			titleView.setText(titleResId);
		if (!CommonUtil.isNullOrEmpty(titleText))
			titleView.setText(titleText);
		
		// 返回键
		if (backButton == null) {
			// If the layout has no back button, the lookup is tried again on each resume. Once
			// found, it is kept, so the listener is set only once.
			backButton = findViewById(R.id.back_button);
			if (backButton != null) {
				backButton.setOnClickListener(new BaseBackClickListener(this));
			}
		}
	}
}
