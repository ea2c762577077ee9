// Stand-in for AMap's input tips: it has no place data, so it answers from its input: one tip, the typed text in the given city.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
	public interface InputtipsListener {
		void onGetInputtips(List<Tip> tips, int rCode);
	}

	private final InputtipsListener listener;

	public Inputtips(Context context, InputtipsListener listener) {
		this.listener = listener;
	}

	public void requestInputtips(String keyword, String city) throws AMapException {
		final List<Tip> tips = new ArrayList<Tip>();
		tips.add(new Tip(keyword, city));
		new Handler(Looper.getMainLooper()).post(() -> listener.onGetInputtips(tips, 0));
	}
}
