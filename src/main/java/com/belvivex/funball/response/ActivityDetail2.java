/*
 * Holds one activity's detail, read from a JSON reply into string, flag and number fields, a
 * nested address, creator and state, and three lists built by each model's fromJson. parse takes
 * the whole reply text and reads the object under key "D". fillFrom takes an object that is
 * already unwrapped, which is how AppointballResult uses it. Both methods map the same keys to the
 * same fields, so a change to one key mapping needs the same change in the other. The lists are
 * appended to and never cleared, so a second fill adds to the entries from the first.
 */
package com.belvivex.funball.response;

import java.io.Serializable;
import java.util.ArrayList;

import com.belvivex.funball.model.ActivityAddress;
import com.belvivex.funball.model.AlbumImage;
import com.belvivex.funball.model.Comment;
import com.belvivex.funball.model.Enrollment;
import com.belvivex.funball.model.UserDetail;
import com.belvivex.funball.model.state.EnrollState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDetail2 implements Serializable
{
	/**
	 * Every string field starts as "", so it is non-null before parsing, and optString also yields
	 * "" when a key is missing.
	 */
	public String beginTime = "";
	public String endTime = "";
	public String name = "";
	public String nbr = "";
	public String type = "";
	public String applyEndTime = "";
	public String bgPic = "";
	public String bgSmallPic = "";
	public String creatorNbr = "";
	public String currentUserNbr = "";
	public String maxParterNum = "";
	public String minParterNum = "";
	public String parterType = "";
	public String photos = "";
	public String sportsTypeName = "";
	public String sportsTypeNbr = "";
	public String thumbPhotos = "";
	public String uuid = "";
	public String voiceAmr = "";
	public String voiceDesc = "";
	public String voiceMp3 = "";
	public String weichatImg = "";
	public String wordDesc = "";
	public String wordDescFormatter = "";
	public String activityAfterword = "";
	/**
	 * Flags are read from string values, and only "1" gives true.
	 */
	public boolean enrolled;
	public boolean userIsCreator;
	public boolean userPraised;
	/**
	 * Counts and the fee stay 0 when the key is missing or not numeric, because that is what
	 * optInt returns.
	 */
	public int fee;
	public int praiseNum;
	public int readNum;
	public int duration;
	public int commentSize;

	/**
	 * Nested objects are created up front and filled in place by fromJson, so they are never null.
	 * When the reply lacks a key, fromJson is handed null.
	 */
	public EnrollState state = new EnrollState();
	public UserDetail creator = new UserDetail();
	public ActivityAddress address = new ActivityAddress();
	/**
	 * Raw lists holding AlbumImage, Comment and Enrollment objects, in the order the reply lists
	 * them.
	 */
	public ArrayList albumImages = new ArrayList();
	public ArrayList comments = new ArrayList();
	public ArrayList parters = new ArrayList();

	/**
	 * Parses a complete reply string whose activity sits under "D". Reading is in this order: the
	 * address, the three lists, the creator and state, and then the scalar fields.
	 */
	public void parse(String json)
	{
		try {
			JSONObject d = new JSONObject(json);
			JSONObject o = d.optJSONObject("D");
			// optJSONObject returns null for a missing or non-object value, and that null goes
			// straight to fromJson.
			JSONObject addrObj = o.optJSONObject("activityAddress");
			address.fromJson(addrObj);

			JSONArray arr = o.optJSONArray("albumImageList");
			if (arr != null) {
				// Each array element becomes one new model. A non-object element still adds an
				// entry, built from a null object.
				for (int i = 0; i < arr.length(); i++) {
					JSONObject jo = arr.optJSONObject(i);
					AlbumImage img = new AlbumImage();
					img.fromJson(jo);
					albumImages.add(img);
				}
			}

			arr = o.optJSONArray("commentList");
			if (arr != null) {
				for (int i = 0; i < arr.length(); i++) {
					JSONObject jo = arr.optJSONObject(i);
					Comment c = new Comment();
					c.fromJson(jo);
					comments.add(c);
				}
			}

			arr = o.optJSONArray("parterList");
			if (arr != null) {
				for (int i = 0; i < arr.length(); i++) {
					JSONObject jo = arr.optJSONObject(i);
					Enrollment e = new Enrollment();
					e.fromJson(jo);
					parters.add(e);
				}
			}

			JSONObject co = o.optJSONObject("creatorVO");
			creator.fromJson(co);
			JSONObject eo = o.optJSONObject("state");
			state.fromJson(eo);

			// Reply keys carry prefixes that the fields drop, e.g. "activityBeginTime" fills
			// beginTime and "activityNbr" fills nbr.
			beginTime = o.optString("activityBeginTime");
			endTime = o.optString("activityEndTime");
			name = o.optString("activityName");
			nbr = o.optString("activityNbr");
			type = o.optString("activityType");
			applyEndTime = o.optString("applyEndTime");
			bgPic = o.optString("bgPic");
			bgSmallPic = o.optString("bgSmallPic");
			creatorNbr = o.optString("creatorNbr");
			currentUserNbr = o.optString("currentUserNbr");
			maxParterNum = o.optString("maxParterNum");
			minParterNum = o.optString("minParterNum");
			parterType = o.optString("parterType");
			photos = o.optString("photos");
			sportsTypeName = o.optString("sportsTypeName");
			sportsTypeNbr = o.optString("sportsTypeNbr");
			thumbPhotos = o.optString("thumbPhotos");
			uuid = o.optString("uuid");
			voiceAmr = o.optString("voiceAmr");
			voiceDesc = o.optString("voiceDesc");
			voiceMp3 = o.optString("voiceMp3");
			weichatImg = o.optString("weichatImg");
			wordDesc = o.optString("wordDesc");
			wordDescFormatter = o.optString("wordDescFormatter");
			activityAfterword = o.optString("activityAfterword");
			// For example, "isEnroll":"1" sets enrolled to true, while "0", "true" or a missing
			// key all give false.
			enrolled = o.optString("isEnroll").equals("1");
			userIsCreator = o.optString("isUserIsCreator").equals("1");
			userPraised = o.optString("isUserPraise").equals("1");
			fee = o.optInt("fee");
			praiseNum = o.optInt("praiseNum");
			readNum = o.optInt("readNum");
			duration = o.optInt("duration");
			commentSize = o.optInt("commentSize");
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills this object from an already extracted activity object, using the same key mapping as
	 * parse but with no outer "D" and no JSON exception to handle.
	 */
	public void fillFrom(JSONObject o)
	{
		// A null argument leaves the object untouched, so a caller can pass an optJSONObject
		// result directly.
		if (o == null) {
			return;
		}
		
		JSONObject addrObj = o.optJSONObject("activityAddress");
		address.fromJson(addrObj);

		JSONArray arr = o.optJSONArray("albumImageList");
		if (arr != null) {
			for (int i = 0; i < arr.length(); i++) {
				JSONObject jo = arr.optJSONObject(i);
				AlbumImage img = new AlbumImage();
				img.fromJson(jo);
				albumImages.add(img);
			}
		}

		arr = o.optJSONArray("commentList");
		if (arr != null) {
			for (int i = 0; i < arr.length(); i++) {
				JSONObject jo = arr.optJSONObject(i);
				Comment c = new Comment();
				c.fromJson(jo);
				comments.add(c);
			}
		}

		arr = o.optJSONArray("parterList");
		if (arr != null) {
			for (int i = 0; i < arr.length(); i++) {
				JSONObject jo = arr.optJSONObject(i);
				Enrollment e = new Enrollment();
				e.fromJson(jo);
				parters.add(e);
			}
		}

		JSONObject co = o.optJSONObject("creatorVO");
		creator.fromJson(co);
		JSONObject eo = o.optJSONObject("state");
		state.fromJson(eo);

		beginTime = o.optString("activityBeginTime");
		endTime = o.optString("activityEndTime");
		name = o.optString("activityName");
		nbr = o.optString("activityNbr");
		type = o.optString("activityType");
		applyEndTime = o.optString("applyEndTime");
		bgPic = o.optString("bgPic");
		bgSmallPic = o.optString("bgSmallPic");
		creatorNbr = o.optString("creatorNbr");
		currentUserNbr = o.optString("currentUserNbr");
		maxParterNum = o.optString("maxParterNum");
		minParterNum = o.optString("minParterNum");
		parterType = o.optString("parterType");
		photos = o.optString("photos");
		sportsTypeName = o.optString("sportsTypeName");
		sportsTypeNbr = o.optString("sportsTypeNbr");
		thumbPhotos = o.optString("thumbPhotos");
		uuid = o.optString("uuid");
		voiceAmr = o.optString("voiceAmr");
		voiceDesc = o.optString("voiceDesc");
		voiceMp3 = o.optString("voiceMp3");
		weichatImg = o.optString("weichatImg");
		wordDesc = o.optString("wordDesc");
		wordDescFormatter = o.optString("wordDescFormatter");
		activityAfterword = o.optString("activityAfterword");
		// Same rule as in parse: only the string "1" counts as true.
		enrolled = o.optString("isEnroll").equals("1");
		userIsCreator = o.optString("isUserIsCreator").equals("1");
		userPraised = o.optString("isUserPraise").equals("1");
		fee = o.optInt("fee");
		praiseNum = o.optInt("praiseNum");
		duration = o.optInt("duration");
		readNum = o.optInt("readNum");
		commentSize = o.optInt("commentSize");
	}
}
