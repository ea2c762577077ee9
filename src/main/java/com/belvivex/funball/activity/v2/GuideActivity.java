/*
 * Shows a single guide screen; its start button is handled by GuideClickListener, which receives
 * this activity and so can read the package-private currentPage, which starts at 1.
 */
package com.belvivex.funball.activity.v2;

import android.os.Bundle;
import android.widget.ImageView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;

public class GuideActivity extends BaseActivity {

	ImageView startButton;
	int currentPage = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		initViews();
	}

	private void initViews() {
		startButton = (ImageView) findViewById(R.id.startButton);
		startButton.setOnClickListener(new GuideClickListener(this));
	}
}
