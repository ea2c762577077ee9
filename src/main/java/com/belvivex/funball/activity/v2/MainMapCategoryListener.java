/*
 * Applies a sports category picked from the selector. It closes the bottom panel, saves the choice
 * to user preferences, updates the action icon and label, then reloads for the map camera's
 * current centre.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.bean.Tally;
import com.belvivex.funball.user.prefs.UserPrefs;
import com.belvivex.funball.constant.ResourceMapper;
import com.belvivex.funball.view.SelectionListener;

class MainMapCategoryListener implements SelectionListener {
    final MainMapActivity activity;

    MainMapCategoryListener(MainMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(Tally item) {
        activity.hideBottomPanel();
        // The item's label serves as the sports type number, the value ResourceMapper looks up and
        // MainMapMarkerRunnable later sends.
        activity.sportsTypeNbr = item.label;
        UserPrefs.saveSportType(activity.sportsTypeNbr);
        activity.actionIcon.setBackgroundResource(ResourceMapper.getIconRes(activity.sportsTypeNbr));

        String action = "我要" + ResourceMapper.getName(activity.sportsTypeNbr);
        activity.actionText.setText(action);
        activity.updateLocation(activity.aMap.getCameraPosition().target);
    }
}
