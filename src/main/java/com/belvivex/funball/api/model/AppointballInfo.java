package com.belvivex.funball.api.model;

/**
 * 约球活动发布信息
 */
public class AppointballInfo {

	public String uuid = "";
	public String userNbr = "";
	public String isEdit = "";
	public String activityName = "";
	public String activityBeginTime = "";
	public String applyEndTime = "";
	public String maxParterNum = "";
	public double fee = 0.0;
	public String province = "";
	public String city = "";
	public String area = "";
	public String address = "";
	public double lat = 0.0;
	public double lng = 0.0;
	public String wordDescFormatter = "";
	public String sportsBgPic = "";
	public String sportsSmallBgPic = "";
	public int duration = 0;
	public String activityAfterword = "";
	public String isPublic = "";
	public String activityNbr = "";
	public String wordDesc = "";
	public String mediaId = "";
	public String photos = "";
	public String thumbPhotos = "";
}
