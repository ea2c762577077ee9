/*
 * Handles the sport list response for CircleChoiceSportActivity. It parses the data into
 * UserSports and installs the list, adapter and click listener on the activity, so the grid
 * becomes selectable only after a successful load.
 */
package com.belvivex.funball.activity.circle;

import com.belvivex.funball.adapter.TabSelectAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.UserSports;
import com.belvivex.funball.util.DialogUtils;

class SportListCallback extends ApiResponseHandler {

    final SportListLoader loader;

    SportListCallback(SportListLoader sportListLoader) {
        loader = sportListLoader;
    }

    @Override
    public void onResult(String data) {
        DialogUtils.dismissProgressDialog();
        UserSports userSports = new UserSports();
        userSports.parse(data);
        // sports and the adapter use the same list, so the position Next reads matches the cell
        // shown.
        loader.activity.sports = userSports.sportsTypes;
        loader.activity.sportAdapter = new TabSelectAdapter(loader.activity.activityContext, userSports.sportsTypes);
        loader.activity.sportGrid.setAdapter(loader.activity.sportAdapter);
        loader.activity.sportGrid.setOnItemClickListener(new SportItemClickListener(this));
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        DialogUtils.dismissProgressDialog();
        // On error sports stays null and Next does nothing.
        DialogUtils.showToastText(loader.activity.activityContext, errorMsg);
    }
}
