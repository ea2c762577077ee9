/*
 * Records which sport cell the user tapped on CircleChoiceSportActivity, reaching the activity
 * through the callback and loader that created it.
 */
package com.belvivex.funball.activity.circle;

import android.view.View;
import android.widget.AdapterView;

class SportItemClickListener implements AdapterView.OnItemClickListener {

    final SportListCallback callback;

    SportItemClickListener(SportListCallback sportListCallback) {
        callback = sportListCallback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter updates its highlight from the tapped view; the position is what the Next
        // button reads later.
        callback.loader.activity.sportAdapter.updateSelection(view);
        callback.loader.activity.selectedPosition = position;
    }
}
