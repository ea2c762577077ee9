/*
 * Edits the gender with two radio buttons in one group. The "gender" extra pre-checks the male
 * button for "MALE" or the female button for "FEMALE"; any other value leaves both buttons
 * unchecked. Submit turns the checked button into a boolean, true for male and false for female,
 * and runs a GenderUpdater with this activity.
 */
package com.belvivex.funball.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.DialogUtils;

public class EditGenderActivity extends BaseActivity implements OnClickListener {

	private RadioGroup genderGroup;
	private String gender = "";
	RadioButton maleButton, femaleButton;
	UserInfo userInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_gender);
		initGenderViews();
	}

	private void initGenderViews() {
		gender = getIntent().getStringExtra("gender");
		userInfo = UserSession.getInstance().loadState();
		setTitleRes(R.string.label_gender);
		genderGroup = (RadioGroup) findViewById(R.id.rg_group);
		maleButton = (RadioButton) findViewById(R.id.rb_male);
		femaleButton = (RadioButton) findViewById(R.id.rb_female);
		// The constant is the receiver of equals, so a null extra does not throw and simply leaves
		// neither button checked.
		if ("MALE".equals(gender)) {
			maleButton.setChecked(true);
		} else if ("FEMALE".equals(gender)) {
			femaleButton.setChecked(true);
		}
		findViewById(R.id.btn_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			DialogUtils.showProgressDialog(this);
			// The male button is tested first. If neither button is checked, no GenderUpdater is
			// created.
			if (maleButton.isChecked()) {
				submitGender(true);
			} else if (femaleButton.isChecked()) {
				submitGender(false);
			}
			break;
		default:
			break;
		}
	}

	private void submitGender(final boolean isMale) {
		new GenderUpdater(this, isMale).run();
	}

}
