// Stand-in for AMap's input tips: it answers from its input and the stand-ins' place table (PlaceTable): the place the typed
// text names, with its region; when it names none, no tips.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.belvivex.funball.places.PlaceTable;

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
		PlaceTable place = PlaceTable.find(keyword);
		if (place != null) {
			tips.add(new Tip(place.name(), place.region()));
		}
		new Handler(Looper.getMainLooper()).post(() -> listener.onGetInputtips(tips, 0));
	}
}
