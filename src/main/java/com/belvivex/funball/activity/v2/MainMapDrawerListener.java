package com.belvivex.funball.activity.v2;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

class MainMapDrawerListener implements DrawerLayout.DrawerListener {
    final MainMapActivity activity;

    MainMapDrawerListener(MainMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerStateChanged(int i) {

    }

    @Override
    public void onDrawerOpened(View bar) {
        activity.drawerLayout.setDrawerLockMode(0, 3);
    }

    @Override
    public void onDrawerSlide(View bar, float position) {
        View content = activity.drawerLayout.getChildAt(0);
        float percent = 1 - position;
        float scale = 0.8f + 0.2f * percent;

        // Scale and fade the left drawer while shifting and shrinking the content
        if (bar.getTag().equals("LEFT")) {
            ViewHelper.setScaleX(bar, 1 - 0.3f * percent);
            ViewHelper.setScaleY(bar, 1 - 0.3f * percent);
            ViewHelper.setAlpha(bar, 0.6f + 0.4f * (1 - percent));
            ViewHelper.setTranslationX(content, bar.getMeasuredWidth() * (1 - percent));
            ViewHelper.setPivotX(content, 0);
            ViewHelper.setPivotY(content, content.getMeasuredHeight() / 2);
            content.invalidate();
            ViewHelper.setScaleX(content, scale);
            ViewHelper.setScaleY(content, scale);
        }
    }

    @Override
    public void onDrawerClosed(View bar) {
        activity.drawerLayout.setDrawerLockMode(1, 3);
    }
}
