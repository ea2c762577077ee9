/*
 * Steps through the onboarding guide, one step per tap. Pages 1 to 3 raise currentPage and swap
 * the button background to the next guide image. Page 4 opens the main map screen with a fade-in
 * and closes the guide.
 */
package com.belvivex.funball.activity.v2;

import android.content.Intent;
import android.view.View;

import com.belvivex.funball.R;

class GuideClickListener implements View.OnClickListener {
	final GuideActivity activity;

	GuideClickListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

        // Example: starting at page 1, three taps show guide2, guide3 and guide4 and leave
        // currentPage at 4. The fourth tap leaves the guide. Any other page value does nothing.
        if (activity.currentPage == 1) {
            activity.currentPage++;
            activity.startButton.setBackgroundResource(R.drawable.guide2);
        } else if (activity.currentPage == 2) {
            activity.currentPage++;
            activity.startButton.setBackgroundResource(R.drawable.guide3);
        } else if (activity.currentPage == 3) {
            activity.currentPage++;
            activity.startButton.setBackgroundResource(R.drawable.guide4);
        } else if (activity.currentPage == 4) {
            activity.startActivity(new Intent(activity.activityContext, MainMapActivity.class));
            activity.overridePendingTransition(R.anim.alpha_in, 0);
            activity.finish();
        }
	}
}
