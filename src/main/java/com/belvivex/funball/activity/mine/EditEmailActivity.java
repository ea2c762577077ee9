/*
 * Edits the email address. The field is pre-filled from the "oldEmail" extra, with the cursor
 * placed after the text. Submit stores the field text in newEmail. Only when that text is
 * non-empty does it show a progress dialog and run an EmailUpdater with it. The session's user
 * info is loaded once at setup into userInfo.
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
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;

public class EditEmailActivity extends BaseActivity implements OnClickListener {

	String newEmail = "";
	private String oldEmail = "";
	private EditText emailInput;
	UserInfo userInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_email);
		initEmailViews();
	}

	private void initEmailViews() {
		oldEmail = getIntent().getStringExtra("oldEmail");
		userInfo = UserSession.getInstance().loadState();
		emailInput = (EditText) findViewById(R.id.et_email);
		emailInput.setText(oldEmail);
		// The cursor goes after the old address. This line dereferences oldEmail, so callers must
		// supply the "oldEmail" extra; an empty string is accepted.
		emailInput.setSelection(oldEmail.length());
		findViewById(R.id.btn_submit).setOnClickListener(this);
		setTitleRes(R.string.edit_email);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			newEmail = emailInput.getText().toString();
			if (!CommonUtil.isNullOrEmpty(newEmail)) {
				DialogUtils.showProgressDialog(this);
				submitEmail(newEmail);
			}
			break;
		default:
			break;
		}
	}

	private void submitEmail(final String email) {
		new EmailUpdater(this, email).run();
	}

}
