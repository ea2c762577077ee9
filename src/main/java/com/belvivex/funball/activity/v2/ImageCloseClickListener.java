/*
 * Click handler that closes the image viewer by finishing its activity.
 */
package com.belvivex.funball.activity.v2;

import android.view.View;

class ImageCloseClickListener implements View.OnClickListener {

    final ImageActivity activity;

    ImageCloseClickListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
