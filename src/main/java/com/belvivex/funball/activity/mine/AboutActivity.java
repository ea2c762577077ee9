/*
 * Shows a fixed screen: onCreate inflates the about layout and sets the title from a string
 * resource, with no other handling.
 */
package com.belvivex.funball.activity.mine;

import android.os.Bundle;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;

public class AboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		setTitleRes(R.string.label_about);
	}

}
