/*
 * Plain holder of four string fields, each starting as an empty string.
 */
package com.belvivex.funball.api.model;

public class ContactInfo {

	public String uuid = "";
	public String sportsType = "";
	public String parterType = "";
	public String activityTypeCode = "";
}
