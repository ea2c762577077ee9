/*
 * Edits the signature text. The field is pre-filled from the "sign" extra, with the cursor at the
 * end. Submit copies the text into newSign. Only when it is non-empty does it show a progress
 * dialog and run a SignUpdater with it. The session's user info is loaded once into userInfo.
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

public class EditSignActivity extends BaseActivity implements OnClickListener {

	private String oldSign = "";
	String newSign = "";
	private EditText signInput;
	UserInfo userInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_sign);
		initSignViews();
	}

	private void initSignViews() {
		oldSign = getIntent().getStringExtra("sign");
		userInfo = UserSession.getInstance().loadState();
		signInput = (EditText) findViewById(R.id.et_signature);
		signInput.setText(oldSign);
		// This line dereferences oldSign, so the "sign" extra must be present; an empty string
		// still works.
		signInput.setSelection(oldSign.length());
		setTitleRes(R.string.edit_signature);
		findViewById(R.id.btn_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			newSign = signInput.getText().toString();
			if (!CommonUtil.isNullOrEmpty(newSign)) {
				DialogUtils.showProgressDialog(this);
				submitSign(newSign);
			}
			break;
		default:
			break;
		}
	}

	private void submitSign(final String sign) {
		new SignUpdater(this, sign).run();
	}

}
