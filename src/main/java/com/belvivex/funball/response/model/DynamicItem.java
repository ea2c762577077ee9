package com.belvivex.funball.response.model;

import com.belvivex.funball.model.AlbumImage;

import org.json.JSONObject;

/**
 * 球队/圈子动态: 相册图片, 带所属活动
 */
public class DynamicItem extends AlbumImage {
	public String type = "";
	public String activityNbr = "";

	@Override
	public void fromJson(JSONObject json) {
		super.fromJson(json);
		if (json != null) {
			type = json.optString("type");
			activityNbr = json.optString("activityNbr");
		}
	}
}
