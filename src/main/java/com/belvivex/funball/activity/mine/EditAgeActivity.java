/*
 * Lets the user pick an age from the ageBlock string array shown in a list dialog, then submit it.
 * The label starts from the "age" intent extra. If that extra is null or empty, the label shows
 * the please_set placeholder instead. Tapping the age row builds a fresh list view and dialog each
 * time. The submit button reads the label back and hands the value to an AgeUpdateTask with this
 * activity.
 */
package com.belvivex.funball.activity.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;

public class EditAgeActivity extends BaseActivity implements OnClickListener {

	TextView ageText;
	/**
	 * Reassigned on every tap of the age row, so it only refers to the most recently shown picker.
	 */
	Dialog pickerDialog;
	private String age;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_age);
		initAgeViews();
	}

	private void initAgeViews() {
		age = getIntent().getStringExtra("age");
		// A missing or empty extra falls back to the placeholder text, so the label is never blank
		// on open.
		if (CommonUtil.isNullOrEmpty(age)) {
			age = getString(R.string.please_set);
		}
		ageText = (TextView) findViewById(R.id.tv_age);
		findViewById(R.id.ll_age).setOnClickListener(this);
		findViewById(R.id.btn_submit).setOnClickListener(this);
		ageText.setText(age);
		setTitleRes(R.string.edit_age);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_age:
			View child = View.inflate(activityContext, R.layout.dialog_list,
					null);
			ListView listView = (ListView) child.findViewById(R.id.lv);
			String[] data = getResources().getStringArray(R.array.ageBlock);
			// The adapter and the item listener get the same data array, so the row positions they
			// see line up.
			listView.setAdapter(new AgeListAdapter(this, activityContext, data));
			listView.setOnItemClickListener(new AgeOptionClickListener(this,
					data));
			pickerDialog = DialogUtils.showDialog(activityContext, child);
			break;
		case R.id.btn_submit:
			String age = ageText.getText().toString();
			// The placeholder is shown in the same view as a real age, so submitting is skipped
			// while the label still equals it. For example, the label reads please_set until a
			// pick replaces it.
			if (!CommonUtil.isNullOrEmpty(age)
					&& !age.equals(getString(R.string.please_set))) {
				DialogUtils.showProgressDialog(this);
				submitAge(age);
			}
			break;
		default:
			break;
		}
	}

	private void submitAge(final String age) {
		new AgeUpdateTask(this, age).run();
	}

}
