/*
 * Reads the circle form of CircleCreateActivity and builds a CircleTeamInfo request from the form
 * and from the team detail already loaded. It then writes the same edited values back onto the
 * activity's team object, so CreateCircleCallback later returns the edited detail to the caller.
 * Last, it asks the activity's validateForm to check the request, and sends it through
 * GatewayApi.modifyCircleTeam only if the check passes.
 */
package com.belvivex.funball.activity.circle;

import com.baidu.mapapi.model.LatLng;
import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.CircleTeamInfo;
import com.belvivex.funball.model.AlbumImage;
import com.belvivex.funball.model.TeamDetail;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;

class CreateCircleRunnable implements Runnable {
	
	final CircleCreateActivity activity;

	CreateCircleRunnable(CircleCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		TeamDetail team = activity.teamDetail.team;
		final String name = activity.nameEdit.getText().toString();
		
		CircleTeamInfo circle = new CircleTeamInfo();
		circle.teamName = name;
		circle.province = activity.locationView.getProvince();
		circle.city = activity.locationView.getCity();
		circle.area = activity.locationView.getArea();
		circle.address = activity.locationView.getAddress();
		circle.description = activity.descriptionEdit.getText().toString();
		circle.creatorNbr = team.creatorNbr;
		circle.sportsTypeNbr = team.sportsTypeNbr;
		circle.maxMemberCount = team.maxMemberCount;
		circle.leaderNbr = activity.teamDetail.leader.nbr;
		circle.nbr = team.nbr;

		// The audio view gives a base path without an extension, and both file names are derived
		// from it. For example, "/x/rec" gives "/x/rec.amr" and "/x/rec.mp3". A null or empty path
		// sends two empty strings instead.
		final String audioPath = activity.audioView.getAudioPath();
		if (!CommonUtil.isNullOrEmpty(audioPath)){
			circle.voiceAmr = audioPath + ".amr";
			circle.voiceMp3 = audioPath + ".mp3";
		}else{
			circle.voiceAmr = "";
			circle.voiceMp3 = "";
		}
		
		
		// The one background path fills both the full and the small picture. When bgPath is empty,
		// these request fields are not set here, and the same holds for the logo below.
		if(!CommonUtil.isNullOrEmpty(activity.bgPath)){
			circle.bgPic = activity.bgPath;
			circle.bgSmallPic = activity.bgPath;
		}
		
		if(!CommonUtil.isNullOrEmpty(activity.logoPath)){
			circle.teamLogo = activity.logoPath;
		}
		
		// Joins the photo addresses with commas, with originals and thumbnails in the same order.
		// The comma goes before every entry but the first, so two photos a and b give "a,b" and
		// "ta,tb". Each address is appended to whatever photos and thumbPhotos already hold.
		for (int i = 0; i < activity.photos.size(); i++) {
			if (i != 0) {
				circle.photos += ",";
				circle.thumbPhotos += ",";
			}
			circle.photos += ((AlbumImage) activity.photos.get(i)).originalAddress;
			circle.thumbPhotos += ((AlbumImage) activity.photos.get(i)).thumbnailAddress;
		}

		LatLng latLng = activity.locationView.getLatLng();
		circle.longitude = latLng.longitude;
		circle.latitude = latLng.latitude;
		
		// Unlike the request, the team object always takes bgPath and logoPath, even when they are
		// empty, so the caller sees exactly what the form held.
		team.teamName = name;
		team.province =   activity.locationView.getProvince();
		team.city = activity.locationView.getCity();
		team.area = activity.locationView.getArea();
		team.address = activity.locationView.getAddress();
		team.description = activity.descriptionEdit.getText().toString();
		team.bgPic = activity.bgPath;
		team.bgSmallPic = activity.bgPath ;
		team.teamLogo = activity.logoPath;
		team.latitude = latLng.latitude;
		team.longitude = latLng.longitude;
		if(!CommonUtil.isNullOrEmpty(activity.audioView.getAudioPath())){
			team.voiceAmr = activity.audioView.getAudioPath() + ".amr";
			team.voiceMp3 = activity.audioView.getAudioPath() + ".mp3";
		}else{
			team.voiceAmr = "";
			team.voiceMp3 = "";
		}
		
		// If validation fails, no callback will run, so the progress dialog is dismissed here
		// instead.
		if (activity.validateForm(circle)) {
			GatewayApi.getInstance().modifyCircleTeam(circle, new CreateCircleCallback(this), this);
		} else {
			DialogUtils.dismissProgressDialog();
		}
	}
}
