/*
 * Builds a modify request from the edit form and sends it, and UpdateTeamCallback returns the
 * result. Editable fields come from the form, while creator, sports type, member limit, team
 * number and leader are copied unchanged from the loaded detail. The same edits are written into
 * that detail before validation, so the caller receives an updated copy without fetching again.
 */
package com.belvivex.funball.activity.team;

import com.baidu.mapapi.model.LatLng;
import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.SportsTeamInfo;
import com.belvivex.funball.model.TeamDetail;
import com.belvivex.funball.model.AlbumImage;
import com.belvivex.funball.model.UserTag;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;

class UpdateTeamRunnable implements Runnable {

	final TeamCreateActivity activity;
	
	UpdateTeamRunnable(TeamCreateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// detail is the team part of the activity's loaded TeamInfo, so every write through it
		// below changes that shared object.
		TeamDetail detail = activity.teamDetail.team;
		
		String teamName = activity.nameEdit.getText().toString();
		SportsTeamInfo stInfo = new SportsTeamInfo(); 
		stInfo.teamName = teamName;
		stInfo.province = activity.locationView.getProvince();
		stInfo.city = activity.locationView.getCity();
		stInfo.area = activity.locationView.getArea();
		stInfo.address = activity.locationView.getAddress();
		stInfo.description = activity.introEdit.getText().toString();
		
		// These fields are not editable on this screen; nbr tells the server which team to change.
		stInfo.creatorNbr = detail.creatorNbr;
		stInfo.sportsTypeNbr = detail.sportsTypeNbr;
		stInfo.maxMemberCount = detail.maxMemberCount;
		stInfo.nbr = detail.nbr;
		stInfo.leaderNbr = activity.teamDetail.leader.nbr;
		
		// The audio rule matches creation: a base path gives .amr and .mp3 variants, and no
		// recording gives empty strings.
		if (!CommonUtil.isNullOrEmpty(activity.audioView.getAudioPath())) {
			stInfo.voiceAmr = activity.audioView.getAudioPath() + ".amr";
			stInfo.voiceMp3 = activity.audioView.getAudioPath() + ".mp3";
		} else {
			stInfo.voiceAmr = "";
			stInfo.voiceMp3 = "";
		}
		
		if (!CommonUtil.isNullOrEmpty(activity.bgPath)) {
			stInfo.bgPic = activity.bgPath;
			stInfo.bgSmallPic = activity.bgPath;
		}
		
		if (!CommonUtil.isNullOrEmpty(activity.logoPath)) {
			stInfo.teamLogo = activity.logoPath;
		}
		
		// Album photos are sent as comma-joined lists in matching order, as in CreateTeamRunnable.
		for (int i = 0; i < activity.photos.size(); i++) {
			if (i != 0) {
				stInfo.photos += ",";
				stInfo.thumbPhotos += ",";
			}
			
			stInfo.photos += ((AlbumImage) activity.photos.get(i)).originalAddress;
			stInfo.thumbPhotos += ((AlbumImage) activity.photos.get(i)).thumbnailAddress;
		}
		
		if (activity.features != null) {
			for (int i = 0; i < activity.features.size(); i++) {
				UserTag tag = (UserTag) activity.features.get(i);
				if (i != 0) {
					stInfo.selectedTagsName += ",";
					stInfo.selectedTagIds += ",";
				}
				stInfo.selectedTagsName += tag.tagName;
				stInfo.selectedTagIds += tag.nbr;
			}
		}
		
		LatLng latlng = activity.locationView.getLatLng();
		stInfo.longitude = latlng.longitude;
		stInfo.latitude = latlng.latitude;
		
		// Copy the edits into the local team detail that is handed back to the caller
		detail.teamName = teamName;
		detail.province = activity.locationView.getProvince();
		detail.city = activity.locationView.getCity();
		detail.area = activity.locationView.getArea();
		detail.address = activity.locationView.getAddress();
		detail.description = activity.introEdit.getText().toString();
		// Unlike the request, the local copy always takes the background and logo paths, so an
		// empty path clears them there.
		detail.bgPic = activity.bgPath;
		detail.bgSmallPic = activity.bgPath;
		detail.teamLogo = activity.logoPath;
		if (!CommonUtil.isNullOrEmpty(activity.audioView.getAudioPath())) {
			detail.voiceAmr = activity.audioView.getAudioPath() + ".amr";
			detail.voiceMp3 = activity.audioView.getAudioPath() + ".mp3";
		} else {
			detail.voiceAmr = "";
			detail.voiceMp3 = "";
		}
		detail.latitude = latlng.latitude;
		detail.longitude = latlng.longitude;
		activity.teamDetail.tags = activity.features;
		
		// Validation comes after the local copy is updated, so the edits stay in that object even
		// when the form is rejected and nothing is sent.
		if (activity.validateForm(stInfo)) {
			GatewayApi.getInstance().modifySportsTeam(stInfo, new UpdateTeamCallback(this), this);
		} else {
			DialogUtils.dismissProgressDialog();
		}
	}

}
