// Stand-in for Baidu's MapView: a plain layout holding the map's marker views and, like the real one, a zoom control.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ZoomControls;

public class MapView extends FrameLayout {
	private final BaiduMap map = new BaiduMap(this);

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		addView(new ZoomControls(context));
	}

	public BaiduMap getMap() {
		return map;
	}

	// nothing is rendered, so the lifecycle calls have nothing to do
	public void onResume() {}

	public void onPause() {}

	public void onDestroy() {}
}
