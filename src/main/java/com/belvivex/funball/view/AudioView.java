/*
 * Hold-to-record voice widget. Pressing the record button starts an AMR-NB microphone recording
 * into a shared temporary file. Releasing or cancelling stops it and uploads that file for the
 * current user. On success the server's file address, stripped of ".amr", becomes audioPath and
 * reveals the play button, and play streams the address rebuilt with host and extension. The
 * recorder field is non-null only while a recording runs, which lets stopRecord ignore releases
 * that had no recording.
 */
package com.belvivex.funball.view;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.storage.MediaStorage;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.util.AudioHelper;
import com.belvivex.funball.util.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

/**
 * 语音：按住录音，松开后上传；audioPath 为服务器上的路径（不含 .amr），点播放收听
 */
public class AudioView extends LinearLayout implements View.OnTouchListener, View.OnClickListener {

	private final TextView recordButton, playButton;
	/**
	 * Empty means no voice. setAudioPath calls length() on its argument, so it must not be given
	 * null.
	 */
	private String audioPath = "";
	private MediaRecorder recorder;

	public AudioView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.view_audio, this);
		recordButton = (TextView) findViewById(R.id.audio_record);
		playButton = (TextView) findViewById(R.id.audio_play);
		recordButton.setOnTouchListener(this);
		playButton.setOnClickListener(this);
		playButton.setVisibility(GONE);
	}

	public String getAudioPath() {
		return audioPath;
	}

	public void setAudioPath(String audioPath) {
		this.audioPath = audioPath;
		playButton.setVisibility(audioPath.length() > 0 ? VISIBLE : GONE);
	}

	@Override
	public void onClick(View v) {
		AudioHelper.getInstance().playAudio("http://www.ballclub.example/" + audioPath + ".amr", null);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			startRecord();
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			stopRecord();
		}
		// Consumes the whole gesture so that ACTION_UP and ACTION_CANCEL reach this listener too.
		return true;
	}

	private void startRecord() {
		recorder = new MediaRecorder();
		try {
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(MediaStorage.tempAudioPath);
			recorder.prepare();
			recorder.start();
			recordButton.setText(R.string.audio_view_recording);
		} catch (IOException | RuntimeException e) {
			// If any setup step fails, the native recorder is released and the field cleared, so
			// the matching stopRecord returns early.
			recorder.release();
			recorder = null;
		}
	}

	private void stopRecord() {
		if (recorder == null) {
			return;
		}
		recordButton.setText(R.string.audio_view_record);
		try {
			recorder.stop();
		} catch (RuntimeException e) {
			// The early return skips the upload, but the finally block still releases the
			// recorder.
			return; // 录音太短
		} finally {
			recorder.release();
			recorder = null;
		}
		// Uses the shared static progress dialog; both callbacks below dismiss it before anything
		// else.
		DialogUtils.showProgressDialog(getContext());
		GatewayApi.getInstance().uploadVoice(new File(MediaStorage.tempAudioPath), UserSession.getInstance().loadState().userNbr,
				new ApiResponseHandler() {
					@Override
					public void onResult(String resp) {
						DialogUtils.dismissProgressDialog();
						try {
							// For example, a fileAddr of "voice/12.amr" becomes audioPath
							// "voice/12". On a JSONException the previous audioPath is kept.
							setAudioPath(new JSONObject(resp).getJSONObject("D").optString("fileAddr").replace(".amr", ""));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onError(String errcode, String errmsg) {
						DialogUtils.dismissProgressDialog();
						DialogUtils.showToastText(getContext(), errmsg);
					}
				});
	}
}
