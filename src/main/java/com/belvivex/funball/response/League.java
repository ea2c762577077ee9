package com.belvivex.funball.response;

import com.belvivex.funball.model.ActivityBanner;
import com.belvivex.funball.model.AlbumImage;
import com.belvivex.funball.model.Comment;
import com.belvivex.funball.model.Enrollment;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//联赛详情（activityQuery / leagueEditDetailQuery）
public class League implements Serializable {
	public String nbr = "";
	public String uuid = "";
	public String title = "";
	public String description = "";
	public String fee = "";
	public String remark = "";
	public String startDate = "";
	public String endDate = "";
	public String signUpTime = "";
	public String timeFrom = "";
	public String timeTo = "";
	public String distance = "";
	public String rank = "";
	public String bgPicPath = "";
	public String bgSmallPicPath = "";
	public String audioPath = "";
	public String audioMp3Path = "";
	public String integralRuleNbr = "";
	public String integralRuleName = "";
	public String sportsTypeNbr = "";
	public String parterType = "";
	public int signLimit;
	public int commentCount;
	public int pageCount;
	public int approvedCount;
	public int praiseNum;
	public boolean canPraise;
	public boolean started;
	public boolean isManager;
	public boolean hasGroups;
	public Location location = new Location();
	public Organizer organizer = new Organizer();
	public UserStatus userStatus = new UserStatus();
	public State state = new State();
	public ArrayList images = new ArrayList();
	public ArrayList members = new ArrayList();
	public ArrayList comments = new ArrayList();
	public ArrayList sponsors = new ArrayList();

	public static class Location implements Serializable {
		public String province = "";
		public String city = "";
		public String area = "";
		public String address = "";
		public double latitude;
		public double longitude;
	}

	public static class Organizer implements Serializable {
		public String name = "";
		public String phone = "";
	}

	public static class UserStatus implements Serializable {
		public boolean signedUp;
	}

	public static class State implements Serializable {
		public boolean editable;
	}

	public void parse(String json) {
		try {
			JSONObject d = new JSONObject(json).optJSONObject("D");
			fillFrom(d.optJSONObject("activityDetail"));
			JSONArray arr = d.optJSONArray("parterList");
			for (int i = 0; arr != null && i < arr.length(); i++) {
				Enrollment e = new Enrollment();
				e.fromJson(arr.optJSONObject(i));
				members.add(e);
			}
			arr = d.optJSONArray("commentList");
			for (int i = 0; arr != null && i < arr.length(); i++) {
				Comment c = new Comment();
				c.fromJson(arr.optJSONObject(i));
				comments.add(c);
			}
			arr = d.optJSONArray("sponsorList");
			for (int i = 0; arr != null && i < arr.length(); i++) {
				ActivityBanner b = new ActivityBanner();
				b.fromJson(arr.optJSONObject(i));
				sponsors.add(b);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void fillFrom(JSONObject o) {
		if (o == null) {
			return;
		}
		nbr = o.optString("activityNbr");
		uuid = o.optString("uuid");
		title = o.optString("activityName");
		description = o.optString("wordDescFormatter");
		organizer.name = o.optString("holder");
		organizer.phone = o.optString("contactPhone");
		location.province = o.optString("province");
		location.city = o.optString("city");
		location.area = o.optString("area");
		location.address = o.optString("address");
		location.latitude = o.optDouble("lat", 0);
		location.longitude = o.optDouble("lng", 0);
		fee = o.optString("fee");
		remark = o.optString("remark");
		startDate = o.optString("activityBeginTime");
		endDate = o.optString("activityEndTime");
		signUpTime = o.optString("applyEndTime");
		timeFrom = o.optString("timeFrom");
		timeTo = o.optString("timeTo");
		distance = o.optString("distance", "0");
		rank = o.optString("rank");
		bgPicPath = o.optString("bgPic");
		bgSmallPicPath = o.optString("bgSmallPic");
		audioPath = o.optString("audioAmrPath");
		audioMp3Path = o.optString("audioMp3Path");
		integralRuleNbr = o.optString("integralMatchCalcRule");
		integralRuleName = o.optString("integraMatchCustomName");
		sportsTypeNbr = o.optString("sportsTypeNbr");
		parterType = o.optString("parterType");
		signLimit = o.optInt("maxParterNum");
		commentCount = o.optInt("commentCount");
		pageCount = o.optInt("pageCount");
		approvedCount = o.optInt("approvedCount");
		praiseNum = o.optInt("praiseNum");
		canPraise = !o.optBoolean("isCurrentUserPraise");
		started = o.optBoolean("started");
		isManager = o.optBoolean("isManager");
		hasGroups = "1".equals(o.optString("isCanGroup"));
		userStatus.signedUp = o.optBoolean("signedUp");
		state.editable = o.optBoolean("editable");
		String[] photos = o.optString("photos").split(",");
		String[] thumbs = o.optString("thumbPhotos").split(",");
		for (int i = 0; i < photos.length; i++) {
			if (photos[i].length() > 0) {
				AlbumImage image = new AlbumImage();
				image.originalAddress = photos[i];
				image.thumbnailAddress = i < thumbs.length ? thumbs[i] : photos[i];
				images.add(image);
			}
		}
	}
}
