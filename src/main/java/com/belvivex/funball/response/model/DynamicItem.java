package com.belvivex.funball.response.model;

/**
 * 球队/圈子动态
 */
public class DynamicItem {
	public String type = "";
	public String activityNbr = "";
}
