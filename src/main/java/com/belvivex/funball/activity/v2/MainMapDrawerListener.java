/*
 * Drives the map screen's drawer. Opening unlocks the left drawer, and closing locks it shut so it
 * can't be swiped open from the edge. While it slides, the left drawer grows and fades in as the
 * main content shifts right and shrinks.
 */
package com.belvivex.funball.activity.v2;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

class MainMapDrawerListener implements DrawerLayout.DrawerListener {
    final MainMapActivity activity;

    MainMapDrawerListener(MainMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        View content = activity.drawerLayout.getChildAt(0);
        // slideOffset runs from 0 when closed to 1 when open, so percent is 1 when closed; at 0.5
        // the content scale is 0.9, the drawer scale 0.85, its alpha 0.8, and the content moves
        // half the drawer width.
        float percent = 1 - slideOffset;
        float scale = 0.8f + 0.2f * percent;

        // Scale and fade the left drawer while shifting and shrinking the content
        if (drawerView.getTag().equals("LEFT")) {
            ViewHelper.setScaleX(drawerView, 1 - 0.3f * percent);
            ViewHelper.setScaleY(drawerView, 1 - 0.3f * percent);
            ViewHelper.setAlpha(drawerView, 0.6f + 0.4f * (1 - percent));
            ViewHelper.setTranslationX(content, drawerView.getMeasuredWidth() * (1 - percent));
            ViewHelper.setPivotX(content, 0);
            ViewHelper.setPivotY(content, content.getMeasuredHeight() / 2);
            content.invalidate();
            ViewHelper.setScaleX(content, scale);
            ViewHelper.setScaleY(content, scale);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
    }
}
