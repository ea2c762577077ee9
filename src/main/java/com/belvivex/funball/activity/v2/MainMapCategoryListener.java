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
        activity.cityCode = item.label;
        UserPrefs.saveSportType(activity.cityCode);
        activity.actionIcon.setBackgroundResource(ResourceMapper.getIconRes(activity.cityCode));

        String action = "我要" + ResourceMapper.getName(activity.cityCode);
        activity.actionText.setText(action);
        activity.updateLocation(activity.aMap.getCameraPosition().target);
    }
}
