package com.belvivex.funball.activity.team;

import com.baidu.mapapi.model.LatLng;
import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.SportsTeamInfo;
import com.belvivex.funball.model.UserTag;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;

class CreateTeamRunnable implements Runnable {

	final TeamCreateActivity activity;
	
	CreateTeamRunnable(TeamCreateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		String teamName = activity.nameEdit.getText().toString();
		SportsTeamInfo stInfo = new SportsTeamInfo(); 
		stInfo.teamName = teamName;
		stInfo.province = activity.locationView.getProvince();
		stInfo.city = activity.locationView.getCity();
		stInfo.area = activity.locationView.getArea();
		stInfo.address = activity.locationView.getAddress();
		
		stInfo.userNbr = activity.currentUser.userNbr;
		stInfo.introduction = activity.introEdit.getText().toString();
		stInfo.sportsType = activity.sportsType.typeCode;
		
		if (!CommonUtil.isNullOrEmpty(activity.audioView.getAudioPath())) {
			stInfo.audioAmrPath = activity.audioView.getAudioPath() + ".amr";
			stInfo.audioMp3Path = activity.audioView.getAudioPath() + ".mp3";
		} else {
			stInfo.audioAmrPath = "";
			stInfo.audioMp3Path = "";
		}
		
		if (!CommonUtil.isNullOrEmpty(activity.bgPath)) {
			stInfo.backgroundPath = activity.bgPath;
			stInfo.backgroundThumbPath = activity.bgPath;
		}
		
		if (!CommonUtil.isNullOrEmpty(activity.logoPath)) {
			stInfo.logoPath = activity.logoPath;
		}
		
		for (int i = 0; i < activity.photos.size(); i++) {
			if (i != 0) {
				stInfo.photoAddresses += ",";
				stInfo.photoThumbAddresses += ",";
			}
			
			stInfo.photoAddresses += activity.photos.get(i).originalAddress;
			stInfo.photoThumbAddresses += activity.photos.get(i).thumbnailAddress;
		}
		
		if (activity.features != null) {
			for (int i = 0; i < activity.features.size(); i++) {
				UserTag tag = activity.features.get(i);
				if (i != 0) {
					stInfo.tagNames += ",";
					stInfo.tagNbrs += ",";
				}
				stInfo.tagNames += tag.tagName;
				stInfo.tagNbrs += tag.nbr;
			}
		}
		
		LatLng latlng = activity.locationView.getLatLng();
		stInfo.longitude = latlng.longitude;
		stInfo.latitude = latlng.latitude;
		
		if (activity.validateForm(stInfo)) {
			GatewayApi.getInstance().createSportsTeam(stInfo, new CreateTeamCallback(this), this);
		} else {
			DialogUtils.dismissProgressDialog();
		}
	}

}
