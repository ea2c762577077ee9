package com.belvivex.funball.activity.league;

import com.baidu.mapapi.model.LatLng;
import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.LeagueDistributeInfo;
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
		
		double maxMembers = 0;
		if (!CommonUtil.isNullOrEmpty(maxMembersStr))
		{
			maxMembers = Double.parseDouble(maxMembersStr);
		}
		
		double fee = 0.0d;
		if (!CommonUtil.isNullOrEmpty(feeStr))
		{
			fee = Double.parseDouble(feeStr);
		}
		
		LeagueDistributeInfo info = new LeagueDistributeInfo();
		info.leagueUuid = activity.leagueUuid;
		info.userNbr = activity.userInfo.userNbr;
		if (activity.editMode)
		{
			info.editFlag = "1";
			info.integralRuleNbr = activity.league.integralRuleNbr;
			info.integralRuleName = activity.league.integralRuleName;
		}
		else
		{
			info.editFlag = "0";
			info.integralRuleName = activity.integralMatch.name;
			info.integralRuleNbr = activity.integralMatch.nbr;
		}
		info.name = name;
		info.introduction = intro;
		info.contactName = contact;
		info.contactPhone = phone;
		info.maxMembers = maxMembers;
		info.fee = fee;
		info.remark = remark;

		info.province = activity.locationView.getProvince();
		info.city = activity.locationView.getCity();
		info.area = activity.locationView.getArea();
		info.address = activity.locationView.getAddress();
		info.bgPicPath = activity.bgPicPath;
		info.bgSmallPicPath = activity.bgSmallPicPath;
		info.price = price;
		info.addressDetail = addressDetail;
		info.audioPath = activity.audioView.getAudioPath();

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
		
		info.startTime = startTime;
		info.endTime = endTime;
		info.deadline = deadline;

		LatLng latLng = activity.locationView.getLatLng();
		info.longitude = latLng.longitude;
		info.latitude = latLng.latitude;

		// Photo addresses are sent as comma-separated lists.
		for (int i = 0; i < activity.photoList.size(); i++)
		{
			if (i != 0)
			{
				info.originalAddresses += ",";
				info.thumbnailAddresses += ",";
			}
			info.originalAddresses += activity.photoList.get(i).originalAddress;
			info.thumbnailAddresses += activity.photoList.get(i).thumbnailAddress;
		}
		
		if (activity.editMode && activity.league != null)
		{
			activity.league.name = name;
			activity.league.introduction = intro;
			activity.league.contactName = contact;
			activity.league.contactPhone = phone;
			activity.league.maxMembers = (int)maxMembers;
			activity.league.fee = fee+"";
			activity.league.remark = remark;
			activity.league.remarkText = remark;
			activity.league.location.province = activity.locationView.getProvince();
			activity.league.location.city = activity.locationView.getCity();
			activity.league.location.area = activity.locationView.getArea();
			activity.league.location.address = activity.locationView.getAddress();
			activity.league.location.latitude = latLng.latitude;
			activity.league.location.longitude = latLng.longitude;
			activity.league.bgPicPath = activity.bgPicPath;
			activity.league.bgSmallPicPath = activity.bgSmallPicPath;
			
			activity.league.startTime = startTime;
			activity.league.endTime = endTime;
			activity.league.deadline = deadline;
			activity.league.location.latitude = latLng.latitude;
			activity.league.location.longitude = latLng.longitude;
			activity.league.photos = activity.photoList;
			
			if (!CommonUtil.isNullOrEmpty(activity.audioView.getAudioPath()))
			{
				activity.league.audioAmrPath = activity.audioView.getAudioPath()+".amr";
				activity.league.audioMp3Path = activity.audioView.getAudioPath()+".mp3";
			}
			else
			{
				activity.league.audioAmrPath = "";
				activity.league.audioMp3Path = "";
			}
		}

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
