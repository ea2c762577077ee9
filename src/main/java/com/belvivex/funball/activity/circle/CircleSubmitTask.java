/*
 * Collects the create form from CircleCreateActivity into a CircleTeamInfo, validates it and sends
 * it with createCircleTeam, whose result goes to CircleSubmitCallback. It reads the activity's
 * fields directly, so it must run after initViews, and it only sees the server addresses of
 * uploads that have already finished.
 */
package com.belvivex.funball.activity.circle;

import com.baidu.mapapi.model.LatLng;
import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.CircleTeamInfo;
import com.belvivex.funball.model.AlbumImage;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;

class CircleSubmitTask implements Runnable {

    final CircleCreateActivity activity;

    CircleSubmitTask(CircleCreateActivity circleCreateActivity) {
        activity = circleCreateActivity;
    }

    @Override
    public void run() {
        String teamName = activity.nameEdit.getText().toString();
        CircleTeamInfo teamInfo = new CircleTeamInfo();
        teamInfo.teamName = teamName;
        teamInfo.province = activity.locationView.getProvince();
        teamInfo.city = activity.locationView.getCity();
        teamInfo.area = activity.locationView.getArea();
        teamInfo.address = activity.locationView.getAddress();
        teamInfo.creatorNbr = activity.currentUser.userNbr;
        teamInfo.description = activity.descriptionEdit.getText().toString();
        teamInfo.sportsTypeNbr = activity.sportType.sportsTypeNbr;
        // The same address serves as both the full and the small background; an empty path leaves
        // both fields unset.
        if (!CommonUtil.isNullOrEmpty(activity.bgPath)) {
            teamInfo.bgPic = activity.bgPath;
            teamInfo.bgSmallPic = activity.bgPath;
        }
        if (!CommonUtil.isNullOrEmpty(activity.logoPath)) teamInfo.teamLogo = activity.logoPath;
        // Appends to whatever photos and thumbPhotos start with, separating entries by commas, so
        // both lists stay in the same grid order.
        for (int i = 0; i < activity.photos.size(); i++) {
            if (i != 0) {
                teamInfo.photos += ",";
                teamInfo.thumbPhotos += ",";
            }
            teamInfo.photos += ((AlbumImage) activity.photos.get(i)).originalAddress;
            teamInfo.thumbPhotos += ((AlbumImage) activity.photos.get(i)).thumbnailAddress;
        }
        LatLng latLng = activity.locationView.getLatLng();
        // Coordinates are sent only when LocationView has a position.
        if (latLng != null) {
            teamInfo.longitude = latLng.longitude;
            teamInfo.latitude = latLng.latitude;
        }
        String voiceAmr = activity.audioView.getAudioPath();
        // AudioView holds the path without an extension and both encodings are named from it; for
        // example "v/abc" gives "v/abc.amr" and "v/abc.mp3", while no recording sends empty
        // strings.
        if (!CommonUtil.isNullOrEmpty(voiceAmr)) {
            teamInfo.voiceAmr = voiceAmr + ".amr";
            teamInfo.voiceMp3 = voiceAmr + ".mp3";
        } else {
            teamInfo.voiceAmr = "";
            teamInfo.voiceMp3 = "";
        }

        if (activity.validateForm(teamInfo)) {
            GatewayApi.getInstance().createCircleTeam(teamInfo, new CircleSubmitCallback(this), this);
        } else DialogUtils.dismissProgressDialog();
    }

}
