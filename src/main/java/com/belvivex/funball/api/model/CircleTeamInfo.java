package com.belvivex.funball.api.model;

/**
 * 圈子信息
 */
public class CircleTeamInfo {

	public String nbr = "";
	public String teamName = "";
	public String creatorNbr = "";
	public String sportsTypeNbr = "";
	public int maxMemberCount = 0;
	public String description = "";
	public String province = "";
	public String city = "";
	public String area = "";
	public String address = "";
	public double longitude = 0.0;
	public double latitude = 0.0;
	public String photos = "";
	public String thumbPhotos = "";
	public String teamLogo = "";
	public String bgPic = "";
	public String bgSmallPic = "";
	public String voiceAmr = "";
	public String voiceMp3 = "";
	public String leaderNbr = "";
}
