/*
 * Builds a SportsTeamInfo from the create-team form and sends it as a create request, and
 * CreateTeamCallback handles the reply. Text, location, audio, uploaded image paths, album photos
 * and selected tags are gathered first. validateForm then decides whether to send; on rejection
 * the progress dialog is dismissed here, because no callback will run.
 */
package com.belvivex.funball.activity.team;

import com.baidu.mapapi.model.LatLng;
import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.SportsTeamInfo;
import com.belvivex.funball.model.AlbumImage;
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
		
		stInfo.creatorNbr = activity.currentUser.userNbr;
		stInfo.description = activity.introEdit.getText().toString();
		stInfo.sportsTypeNbr = activity.sportsType.sportsTypeNbr;
		
		// One recorded clip is sent as two paths from one base: for example, base voice/7 gives
		// voice/7.amr and voice/7.mp3. With no recording, both fields are empty strings.
		if (!CommonUtil.isNullOrEmpty(activity.audioView.getAudioPath())) {
			stInfo.voiceAmr = activity.audioView.getAudioPath() + ".amr";
			stInfo.voiceMp3 = activity.audioView.getAudioPath() + ".mp3";
		} else {
			stInfo.voiceAmr = "";
			stInfo.voiceMp3 = "";
		}
		
		// Background and logo are set only when an upload produced a path, and the one background
		// path fills both the full and the small field.
		if (!CommonUtil.isNullOrEmpty(activity.bgPath)) {
			stInfo.bgPic = activity.bgPath;
			stInfo.bgSmallPic = activity.bgPath;
		}
		
		if (!CommonUtil.isNullOrEmpty(activity.logoPath)) {
			stInfo.teamLogo = activity.logoPath;
		}
		
		// Photos become comma-joined lists in matching order, so two photos give a,b and ta,tb,
		// and the Nth thumbnail pairs with the Nth original.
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
		
		if (activity.validateForm(stInfo)) {
			GatewayApi.getInstance().createSportsTeam(stInfo, new CreateTeamCallback(this), this);
		} else {
			DialogUtils.dismissProgressDialog();
		}
	}

}
