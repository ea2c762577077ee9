/*
 * Shows the navigation choice dialog. It inflates dialog_navigation, wires its two buttons to the
 * current-location and destination listeners, and stores the shown dialog in
 * navActivity.navDialog. Those listeners use that stored dialog to dismiss it.
 */
package com.belvivex.funball.activity.v2;

import android.view.View;

import com.belvivex.funball.R;
import com.belvivex.funball.util.DialogUtils;

class NavigationPopupClickListener implements View.OnClickListener {

    final MapNavicationActivity navActivity;

    NavigationPopupClickListener(MapNavicationActivity activity) {
        navActivity = activity;
    }

    @Override
    public void onClick(View v) {
        //弹出显示弹框
        View convertView = View.inflate(navActivity.activityContext, R.layout.dialog_navigation, null);
        //从当前位置出发
        convertView.findViewById(R.id.dialog_btn_current).setOnClickListener(new NaviCurrentLocationClickListener(this));
        convertView.findViewById(R.id.dialog_btn_destination).setOnClickListener(new NaviDestinationClickListener(this));
        // Each click inflates and shows a new dialog and replaces the stored reference.
        navActivity.navDialog = DialogUtils.showDialog(navActivity.activityContext, convertView);
    }
}
