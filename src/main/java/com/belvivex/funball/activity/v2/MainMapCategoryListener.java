package com.belvivex.funball.activity.v2;

import com.belvivex.funball.bean.Tally;
import com.belvivex.funball.user.prefs.UserPrefs;
import com.belvivex.funball.resource.ResourceMapper;
import com.belvivex.funball.view.SelectionListener;

class MainMapCategoryListener implements SelectionListener {
    final MainMapActivity activity;

    MainMapCategoryListener(MainMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(Tally item) {
        activity.hideBottomPanel();
        activity.cityCode = item.code;
        UserPrefs.saveCityCode(activity.cityCode);
        activity.actionIcon.setBackgroundResource(ResourceMapper.getBackground(activity.cityCode));

        String action = "我要" + ResourceMapper.getName(activity.cityCode);
        activity.actionText.setText(action);
        activity.loadNearbyActivities(activity.aMap.a().b);
    }
}
