package com.belvivex.funball.api.model;

/**
 * 首页活动查询条件
 */
public class HomeQuery {

	public String cityName = "";
	public String userNbr = "";
	public int pageIndex = 0;
	public int numPerPage = 0;
	public double currentLatitude = 0.0;
	public double currentLongitude = 0.0;
	public String activityType = "";
	public String searchKey = "";
	public String sportsTypes = "";
}
