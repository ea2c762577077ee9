package com.belvivex.funball.activity.v2;

import android.support.v4.widget.b;
import android.view.View;

import com.b.a.a_2;

class MainMapDrawerListener implements b {
    final MainMapActivity activity;

    MainMapDrawerListener(MainMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {

    }

    @Override
    public void a(View bar) {
        activity.drawerLayout.a(0, 3);
    }

    @Override
    public void a(View bar, float position) {
        View content = activity.drawerLayout.getChildAt(0);
        float percent = 1 - position;
        float scale = 0.8f + 0.2f * percent;

        // Scale and fade the left drawer while shifting and shrinking the content
        if (bar.getTag().equals("LEFT")) {
            a_2.d(bar, 1 - 0.3f * percent);
            a_2.e(bar, 1 - 0.3f * percent);
            a_2.a(bar, 0.6f + 0.4f * (1 - percent));
            a_2.f(content, bar.getMeasuredWidth() * (1 - percent));
            a_2.b(content, 0);
            a_2.c(content, content.getMeasuredHeight() / 2);
            content.invalidate();
            a_2.d(content, scale);
            a_2.e(content, scale);
        }
    }

    @Override
    public void b(View bar) {
        activity.drawerLayout.a(1, 3);
    }
}
