package com.belvivex.funball.activity.mine.setting;

import android.text.Editable;
import android.text.TextWatcher;

class WordCountWatcher implements TextWatcher {

	final FeedbackActivity activity;

	WordCountWatcher(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.wordCountText.setText(String.valueOf(s.length()));
	}
}
