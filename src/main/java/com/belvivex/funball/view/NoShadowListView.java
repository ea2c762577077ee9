/*
 * ListView that switches off over-scroll glow and the vertical fading edge; it has only the
 * inflation constructor, so it is meant to be declared in layouts.
 */
package com.belvivex.funball.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 没有滚动到边缘时的阴影（光晕、渐隐）的列表
 */
public class NoShadowListView extends ListView {

	public NoShadowListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOverScrollMode(OVER_SCROLL_NEVER);
		setVerticalFadingEdgeEnabled(false);
	}
}
