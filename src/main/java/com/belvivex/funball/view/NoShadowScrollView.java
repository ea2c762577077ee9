/*
 * ScrollView without glow or fading edge whose stealing of child touches can be switched off, so a
 * horizontally scrolling child can keep its drags.
 */
package com.belvivex.funball.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 没有边缘阴影、可暂停拦截子视图触摸（内含横向列表时）的 ScrollView
 */
public class NoShadowScrollView extends ScrollView {

	private boolean intercept = true;

	public NoShadowScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOverScrollMode(OVER_SCROLL_NEVER);
		setVerticalFadingEdgeEnabled(false);
	}

	public void setInterceptTouchEvent(boolean intercept) {
		this.intercept = intercept;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While intercept is false, the scroll view never takes the gesture from a child;
		// otherwise ScrollView's usual vertical-drag detection applies.
		return intercept && super.onInterceptTouchEvent(ev);
	}
}
