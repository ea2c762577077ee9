/*
 * Holds one album image record read from JSON by fromJson.
 */
package com.belvivex.funball.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 专辑图片
 */
public class AlbumImage implements Serializable {
	public String belongsNbr = "";
	public String nbr = "";
	public String originalAddress = "";
	public String parterType = "";
	public String thumbnailAddress = "";
	/**
	 * The -1 start value survives only if fromJson is never called or gets null. A JSON object
	 * without orders sets it to 0.
	 */
	public int orders = -1;
	
	/**
	 * 从JSON对象中解析数据
	 */
	public void fromJson(JSONObject json) {
		if (json != null) {
			this.belongsNbr = json.optString("belongsNbr");
			this.nbr = json.optString("nbr");
			this.originalAddress = json.optString("originalAddress");
			this.parterType = json.optString("parterType");
			this.thumbnailAddress = json.optString("thumbnailAddress");
			this.orders = json.optInt("orders");
		}
	}
}
