package com.belvivex.funball.api.model;

/**
 * 联赛发布信息
 */
public class LeagueDistributeInfo {

	public String uuid = "";
	public String userNbr = "";
	public String isEdit = "";
	public String activityName = "";
	public String holder = "";
	public String activityBeginTime = "";
	public String activityEndTime = "";
	public String minIntegral = "";
	public String maxIntegral = "";
	public String applyEndTime = "";
	public String minParterNum = "";
	public String maxParterNum = "";
	public double fee = 0.0;
	public String totalBonus = "";
	public String province = "";
	public String city = "";
	public String area = "";
	public String address = "";
	public double lat = 0.0;
	public double lng = 0.0;
	public String wordDescFormatter = "";
	public String bgPic = "";
	public String bgSmallPic = "";
	public String integraMatchCustomName = "";
	public String integralMatchCalcRule = "";
	public String mediaId = "";
	public String photos = "";
	public String thumbPhotos = "";
	public String contactPhone = "";
	public String remark = "";
	public String addressDetail = "";
}
