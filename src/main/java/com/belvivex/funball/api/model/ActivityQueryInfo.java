package com.belvivex.funball.api.model;

/**
 * 活动详情查询条件
 */
public class ActivityQueryInfo {

	public String activityNbr = "";
	public String activityType = "";
	public String phoneNo = "";
	public String nickName = "";
	public String userNbr = "";
	public double latitude = 0.0;
	public double longitude = 0.0;
}
