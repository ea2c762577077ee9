/*
 * Edits the bound phone number through three helper objects, each given this activity.
 * modifyMobile runs a PhoneBinder. login runs a PhoneVerifier with a phone and password.
 * handleResponse passes a ThirdPartyUserInfo result to a PhoneSubmitter. Only modifyMobile is
 * called from this class; the other two are package-visible.
 */
package com.belvivex.funball.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.api.model.ThirdPartyUserInfo;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;

public class EditPhoneActivity extends BaseActivity implements OnClickListener {

	private String oldPhone = "";
	private String newPhone = "";
	private EditText phoneInput;
	UserInfo userInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_phone);
		initPhoneViews();
	}

	private void initPhoneViews() {
		oldPhone = getIntent().getStringExtra("oldPhone");
		userInfo = UserSession.getInstance().loadState();
		phoneInput = (EditText) findViewById(R.id.et_phone);
		phoneInput.setText(oldPhone);
		// The length comes from the field, not from oldPhone, so the cursor lands after whatever
		// text the field holds.
		phoneInput.setSelection(phoneInput.length());
		setTitleRes(R.string.edit_phone);
		findViewById(R.id.btn_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			newPhone = phoneInput.getText().toString();
			// Input must be non-empty and pass CommonUtil.isPhoneNumber. Any other input,
			// including empty input, gets the invalid-number toast and no progress dialog.
			if (!CommonUtil.isNullOrEmpty(newPhone)
					&& CommonUtil.isPhoneNumber(newPhone)) {
				DialogUtils.showProgressDialog(this);
				modifyMobile(newPhone);
			} else {
				DialogUtils.showToast(activityContext,
						R.string.invalid_phone_number);
			}
			break;
		default:
			break;
		}
	}

	private void modifyMobile(final String phone) {
		new PhoneBinder(this, phone).run();
	}

	final void login(String phone, String password) {
		new PhoneVerifier(this, phone, password).run();
	}

	void handleResponse(ThirdPartyUserInfo result) {
		new PhoneSubmitter(this, result).run();
	}

}
