package com.belvivex.funball.api.model;

/**
 * 用户参与的比赛摘要信息
 *
 */
public class ParterSummary {

	public String activityNbr = "";
	public String parterName = "";
	public String status = "";
	public int count = 0;
}
