package com.belvivex.funball.api.model;

/**
 * 球队信息
 */
public class SportsTeamInfo {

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
	public String selectedTagIds = "";
	public String selectedTagsName = "";
	public String voiceAmr = "";
	public String voiceMp3 = "";
	public String teamLogo = "";
	public String bgPic = "";
	public String bgSmallPic = "";
	public String leaderNbr = "";
}
