/*
 * Holds one application to an activity, read from JSON by fromJson. Flat fields are copied
 * straight from their keys. The four nested objects go to the fromJson of the Status, Amount and
 * UserProfile instances that the fields already hold, so those instances are refilled in place and
 * never replaced.
 */
package com.belvivex.funball.model;

import com.belvivex.funball.model.state.Status;

import org.json.JSONObject;

/**
 * 活动申请模型
 */
public class ActivityApplication {
	public String activityNbr = "";
	public String activityParterGroup = "";
	public String applyTime = "";
	public String nbr = "";
	public String parterNbr = "";
	public String popsChangeBatchNbr = "";
	public String state = "";
	public Status parterType = new Status();
	public boolean isCollected;
	public boolean isPaid;
	public boolean surePaid;
	public boolean isSignArrived;
	public Status payType = new Status();
	public Amount amount = new Amount();
	public UserProfile summary = new UserProfile();
	
	/**
	 * 从JSON对象中解析数据
	 */
	public void fromJson(JSONObject json){
		// A null argument leaves every field as it was, including the preset empty strings and
		// nested instances.
		if (json != null) {
			this.activityNbr = json.optString("activityNbr");
			this.activityParterGroup = json.optString("activityParterGroup");
			this.applyTime = json.optString("applyTime");
			this.nbr = json.optString("nbr");
			this.parterNbr = json.optString("parterNbr");
			this.popsChangeBatchNbr = json.optString("popsChangeBatchNbr");
			this.state = json.optString("state");
			this.isCollected = json.optBoolean("isCollected");
			this.isPaid = json.optBoolean("isPaid");
			this.isSignArrived = json.optBoolean("isSignArrived");
			this.surePaid = json.optBoolean("surePaid");
			
			// optJSONObject returns null when the key is absent or not an object, and that null is
			// handed on as is. Amount and UserProfile ignore a null and keep their previous
			// values.
			JSONObject jsonParterType = json.optJSONObject("parterType");
			this.parterType.fromJson(jsonParterType);
			
			JSONObject jsonPayType = json.optJSONObject("payType");
			this.payType.fromJson(jsonPayType);
			
			JSONObject jsonAmount = json.optJSONObject("amount");
			this.amount.fromJson(jsonAmount);
			
			// The profile sits under the key summaryVO, not summary.
			JSONObject jsonSummary = json.optJSONObject("summaryVO");
			this.summary.fromJson(jsonSummary);
		}
	}
}
