/*
 * Collects feedback text, with WordCountWatcher attached to the input, and sends it through
 * FeedbackSubmitListener, submitFeedback and FeedbackSubmitTask; FeedbackCallback closes the
 * screen on success.
 */
package com.belvivex.funball.activity.mine.setting;

import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;

public class FeedbackActivity extends BaseActivity {

	/**
	 * Package-visible so the listener and watcher in this package can reach the input and the
	 * count view.
	 */
	EditText contentInput;
	TextView wordCountText;
	private TextWatcher textWatcher = new WordCountWatcher(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		initViews();
	}

	private void initViews() {
		contentInput = (EditText) findViewById(R.id.content_text);
		wordCountText = (TextView) findViewById(R.id.word_count_text);
		contentInput.addTextChangedListener(textWatcher);
		findViewById(R.id.submit_button).setOnClickListener(
				new FeedbackSubmitListener(this));

	}

	/**
	 * Builds a FeedbackSubmitTask and runs it at once on the calling thread.
	 */
	final void submitFeedback(String content) {
		new FeedbackSubmitTask(this, content).run();
	}
}
