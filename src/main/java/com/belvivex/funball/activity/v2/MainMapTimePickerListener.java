/*
 * Receives the map screen's time picker results. Cancelling or choosing hides the bottom panel
 * while the picker is still showing. A choice stores the date, first flag and match count on the
 * screen and updates the labels.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.R;
import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.view.timepicker.TimePickerListener;

import java.util.Date;

class MainMapTimePickerListener implements TimePickerListener {
    final MainMapActivity activity;

    MainMapTimePickerListener(MainMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        if (activity.timePicker != null && activity.timePicker.isShowing()) {
            activity.hideBottomPanel();
        }
    }

    @Override
    public void onTimeSelected(Date selectedDate, boolean firstFlag, int matchNumber) {
        if (activity.timePicker != null && activity.timePicker.isShowing()) {
            activity.hideBottomPanel();
        }
        activity.matchNumber = matchNumber;
        activity.firstFlag = firstFlag;
        activity.selectedTime = selectedDate;

        String matchCount = activity.getString(R.string.citylist_matchcount, activity.matchNumber);
        activity.matchCountText.setText(matchCount);
        // With firstFlag set, the fixed first-button string replaces the time; otherwise only the
        // clock part is shown, e.g. 19:45 for a selected 19:45:00.
        if (activity.firstFlag) {
            activity.timeText.setText(R.string.maptab_firstbutton);
        } else {
            activity.timeText.setText(DateUtils.formatDate(activity.selectedTime, "HH:mm"));
        }
    }
}
