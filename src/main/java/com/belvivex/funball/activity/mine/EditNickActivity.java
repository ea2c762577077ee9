/*
 * Edits the nickname. The field is pre-filled from the "oldNick" extra, with the cursor at the
 * end. Submit copies the field text into newNick. Only when that text is non-empty does it show a
 * progress dialog and run a NickUpdater with it. The session's user info is loaded once at setup
 * into userInfo.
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

public class EditNickActivity extends BaseActivity implements OnClickListener {

	private String oldNick = "";
	String newNick = "";
	private EditText nickInput;
	UserInfo userInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_nick);
		initNickViews();
	}

	private void initNickViews() {
		oldNick = getIntent().getStringExtra("oldNick");
		userInfo = UserSession.getInstance().loadState();
		nickInput = (EditText) findViewById(R.id.et_nick);
		nickInput.setText(oldNick);
		// This line dereferences oldNick, so callers must pass the "oldNick" extra; an empty
		// string is fine.
		nickInput.setSelection(oldNick.length());
		setTitleRes(R.string.edit_nickname);
		findViewById(R.id.btn_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			newNick = nickInput.getText().toString();
			if (!CommonUtil.isNullOrEmpty(newNick)) {
				DialogUtils.showProgressDialog(this);
				submitNick(newNick);
			}

			break;

		default:
			break;
		}
	}

	private void submitNick(final String nick) {
		new NickUpdater(this, nick).run();
	}

}
