/*
 * Removes the map's bottom panel from layout once its animation finishes, so the panel stays on
 * screen while the animation plays; start and repeat events are ignored.
 */
package com.belvivex.funball.activity.v2;

import android.view.View;
import android.view.animation.Animation;

class MainMapAnimationListener implements Animation.AnimationListener {
    final MainMapActivity activity;

    MainMapAnimationListener(MainMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.bottomPanel.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
