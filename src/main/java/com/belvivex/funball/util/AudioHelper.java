package com.belvivex.funball.util;

import android.media.MediaPlayer;

import java.io.IOException;

public class AudioHelper {

	private static AudioHelper instance;
	private MediaPlayer player;

	public static synchronized AudioHelper getInstance() {
		if (instance == null)
			instance = new AudioHelper();
		return instance;
	}

	// 播放网络或本地语音，先停掉正在播放的
	public void playAudio(String url, MediaPlayer.OnCompletionListener listener) {
		if (player != null)
			player.release();
		player = new MediaPlayer();
		player.setOnCompletionListener(listener);
		player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		});
		try {
			player.setDataSource(url);
			player.prepareAsync();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
