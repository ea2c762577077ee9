/*
 * Plain holder of user and activity numbers plus an integer operator, starting at zero.
 */
package com.belvivex.funball.api.model;

/**
 * 用户参与的比赛摘要信息
 *
 */
public class ParterSummary {

	public String currentUserNbr = "";
	public String targetUserNbr = "";
	public String activityNbr = "";
	public int operator = 0;
}
