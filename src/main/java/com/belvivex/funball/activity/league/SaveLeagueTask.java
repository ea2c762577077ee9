/*
 * Collects the league form into a LeagueDistributeInfo and submits it, with SaveLeagueCallback
 * handling the reply. In edit mode it also copies the same values into the activity's in-memory
 * league so the callback can return them. Numbers are parsed first, then dates and photo lists are
 * formatted, and validateForm decides whether the request goes out. Both early exits close the
 * progress dialog themselves.
 */
package com.belvivex.funball.activity.league;

import com.baidu.mapapi.model.LatLng;
import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.LeagueDistributeInfo;
import com.belvivex.funball.model.AlbumImage;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.util.DialogUtils;

class SaveLeagueTask implements Runnable
{
	final LeagueCreateActivity activity;

	SaveLeagueTask(LeagueCreateActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		String name = activity.nameEdit.getText().toString();
		String intro = activity.introEdit.getText().toString();
		String contact = activity.contactEdit.getText().toString();
		String phone = activity.phoneEdit.getText().toString();
		String maxMembersStr = activity.maxMembersEdit.getText().toString();
		String feeStr = activity.feeEdit.getText().toString();
		String remark = activity.remarkEdit.getText().toString();
		String price = activity.priceEdit.getText().toString();
		String addressDetail = activity.addressEdit.getText().toString();
		
		// Empty fields stay 0; for example, "12" becomes 12.0 and a fee of "25" becomes 25.0.
		double maxMembers = 0;
		double fee = 0.0d;
		try
		{
			if (!CommonUtil.isNullOrEmpty(maxMembersStr))
			{
				maxMembers = Double.parseDouble(maxMembersStr);
			}
			
			if (!CommonUtil.isNullOrEmpty(feeStr))
			{
				fee = Double.parseDouble(feeStr);
			}
		}
		catch (NumberFormatException e)
		{
			// An unparsable number aborts the save with no request and no message, only closing
			// the dialog.
			DialogUtils.dismissProgressDialog();
			return;
		}
		
		LeagueDistributeInfo info = new LeagueDistributeInfo();
		info.uuid = activity.leagueUuid;
		info.userNbr = activity.userInfo.userNbr;
		// Editing keeps the league's existing integral rule; a new league uses the rule chosen
		// earlier in integralMatch.
		if (activity.editMode)
		{
			info.isEdit = "1";
			info.integralMatchCalcRule = activity.league.integralRuleNbr;
			info.integraMatchCustomName = activity.league.integralRuleName;
		}
		else
		{
			info.isEdit = "0";
			info.integraMatchCustomName = activity.integralMatch.name;
			info.integralMatchCalcRule = activity.integralMatch.nbr;
		}
		info.activityName = name;
		info.wordDescFormatter = intro;
		info.holder = contact;
		info.contactPhone = phone;
		// The member limit is sent as the typed text; only the edit-mode copy uses the parsed
		// number.
		info.maxParterNum = maxMembersStr;
		info.fee = fee;
		info.remark = remark;

		info.province = activity.locationView.getProvince();
		info.city = activity.locationView.getCity();
		info.area = activity.locationView.getArea();
		info.address = activity.locationView.getAddress();
		info.bgPic = activity.bgPicPath;
		info.bgSmallPic = activity.bgSmallPicPath;
		info.totalBonus = price;
		info.addressDetail = addressDetail;
		info.mediaId = activity.audioView.getAudioPath();

		// Unset dates are sent as empty strings; set dates use seconds precision, unlike the
		// minute-level text the pickers show.
		String startTime = "";
		String endTime = "";
		String deadline = "";
		if (activity.startDate != null)
		{
			startTime = DateUtils.formatDate(activity.startDate, "yyyy-MM-dd HH:mm:ss");
		}
		if (activity.endDate != null)
		{
			endTime = DateUtils.formatDate(activity.endDate, "yyyy-MM-dd HH:mm:ss");
		}
		if (activity.deadlineDate != null)
		{
			deadline = DateUtils.formatDate(activity.deadlineDate, "yyyy-MM-dd HH:mm:ss");
		}
		
		info.activityBeginTime = startTime;
		info.activityEndTime = endTime;
		info.applyEndTime = deadline;

		// latLng is read once and reused for both the request and the edit-mode copy.
		LatLng latLng = activity.locationView.getLatLng();
		info.lng = latLng.longitude;
		info.lat = latLng.latitude;

		// Photo addresses are sent as comma-separated lists.
		for (int i = 0; i < activity.photoList.size(); i++)
		{
			// The comma goes before every element except the first, so three photos give "a,b,c"
			// and their thumbnails follow in the same order.
			if (i != 0)
			{
				info.photos += ",";
				info.thumbPhotos += ",";
			}
			info.photos += ((AlbumImage) activity.photoList.get(i)).originalAddress;
			info.thumbPhotos += ((AlbumImage) activity.photoList.get(i)).thumbnailAddress;
		}
		
		// The in-memory league is updated before validation, so its fields change even if
		// validateForm then rejects the form.
		if (activity.editMode && activity.league != null)
		{
			activity.league.title = name;
			activity.league.description = intro;
			activity.league.organizer.name = contact;
			activity.league.organizer.phone = phone;
			// The cast drops any fraction, so "12.7" gives a limit of 12; the fee turns back into
			// text such as "25.0".
			activity.league.signLimit = (int)maxMembers;
			activity.league.fee = fee+"";
			activity.league.remark = remark;
			activity.league.remark = remark;
			activity.league.location.province = activity.locationView.getProvince();
			activity.league.location.city = activity.locationView.getCity();
			activity.league.location.area = activity.locationView.getArea();
			activity.league.location.address = activity.locationView.getAddress();
			activity.league.location.latitude = latLng.latitude;
			activity.league.location.longitude = latLng.longitude;
			activity.league.bgPicPath = activity.bgPicPath;
			activity.league.bgSmallPicPath = activity.bgSmallPicPath;
			
			activity.league.startDate = startTime;
			activity.league.endDate = endTime;
			activity.league.signUpTime = deadline;
			activity.league.location.latitude = latLng.latitude;
			activity.league.location.longitude = latLng.longitude;
			activity.league.images = activity.photoList;
			
			// A recording is stored with .amr and .mp3 suffixes appended; with no recording, both
			// paths become empty strings.
			if (!CommonUtil.isNullOrEmpty(activity.audioView.getAudioPath()))
			{
				activity.league.audioPath = activity.audioView.getAudioPath()+".amr";
				activity.league.audioMp3Path = activity.audioView.getAudioPath()+".mp3";
			}
			else
			{
				activity.league.audioPath = "";
				activity.league.audioMp3Path = "";
			}
		}

		// Only a form that passes validateForm is sent; otherwise the dialog closes and the user
		// stays on the form.
		if (activity.validateForm(info))
		{
			GatewayApi.getInstance().leagueDistribute(info, new SaveLeagueCallback(this), this);
		}
		else
		{
			DialogUtils.dismissProgressDialog();
		}
	}
}
