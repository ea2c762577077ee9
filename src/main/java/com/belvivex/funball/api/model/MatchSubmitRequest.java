package com.belvivex.funball.api.model;

/**
 * 提交的比赛结果
 */
public class MatchSubmitRequest {

	public String currentUserNbr = "";
	public String result = "";
	public String activityNbr = "";
	public String parterNbr = "";
	public String scheduleNbr = "";
	public String type = "";
	public String firstPrize = "";
	public String secondPrize = "";
	public String thirdPrize = "";
}
