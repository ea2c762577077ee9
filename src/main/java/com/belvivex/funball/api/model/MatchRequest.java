package com.belvivex.funball.api.model;

import java.io.Serializable;

/**
 * 匹配运动伙伴的条件
 */
public class MatchRequest implements Serializable {

	public String creatorNbr = "";
	public String effectiveTime = "";
	public double longitude = 0.0;
	public double latitude = 0.0;
	public String sportsTypeNbr = "";
	public String note = "";
	public String gender = "";
	public String startTime = "";
	public int pageIndex = 0;
	public int numPerPage = 0;
}
