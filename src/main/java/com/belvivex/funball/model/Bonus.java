/*
 * Holds prize money in the same shape as Amount, read from JSON with a nested Currency refilled in
 * place.
 */
package com.belvivex.funball.model;

import org.json.JSONObject;

/**
 * 活动奖金
 */
public class Bonus {
	public String currencyCode = "";
	public String currencyValue = "";
	public int amount;
	public int cent;
	public int centFactor;
	public Currency currency = new Currency();
	
	/**
	 * 从JSON对象中解析数据
	 */
	public void fromJson(JSONObject json){
		if (json != null) {
			this.amount = json.optInt("amount");
			this.cent = json.optInt("cent");
			this.centFactor = json.optInt("centFactor");
			this.currencyCode = json.optString("currencyCode");
			this.currencyValue = json.optString("currencyValue");
			
			JSONObject jsonCurrency = json.optJSONObject("currency");
			this.currency.fromJson(jsonCurrency);
		}
	}
}
