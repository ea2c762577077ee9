package com.belvivex.funball.api.model;

/**
 * 赞助商
 */
public class SponsorData {

	public String uuid = "";
	public String sponsorBgPic = "";
	public String sponsorBgSmallPic = "";
	public String sponsorName = "";
}
