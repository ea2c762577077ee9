/*
 * Holds one activity address and fills it from a JSON object through fromJson. A null object
 * changes nothing. Otherwise every field is overwritten: a missing string key gives an empty
 * string, a missing int gives 0 and a missing boolean gives false.
 */
package com.belvivex.funball.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 活动地址模型
 */
public class ActivityAddress implements Serializable {
	public String activityNbr = "";
	public String area = "";
	public String city = "";
	public String detail = "";
	public String geoHash = "";
	public String nbr = "";
	public String province = "";
	public boolean isMain;
	public int orders;
	public double latitude;
	public double longitude;
	
	/**
	 * 从Json对象解析数据
	 */
	public void fromJson(JSONObject json){
		if (json != null) {
			this.activityNbr = json.optString("activityNbr");
			this.area = json.optString("area");
			this.city = json.optString("city");
			this.detail = json.optString("detail");
			this.geoHash = json.optString("geoHash");
			this.nbr = json.optString("nbr");
			this.province = json.optString("province");
			this.isMain = json.optBoolean("isMain");
			this.orders = json.optInt("orders");
			// A missing or non-numeric latitude or longitude becomes Double.NaN rather than 0, so
			// test with Double.isNaN before using the pair as a coordinate.
			this.latitude = json.optDouble("latitude");
			this.longitude = json.optDouble("longitude");
		}
	}
}
