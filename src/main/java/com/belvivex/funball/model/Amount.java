/*
 * Holds a money amount read from JSON, with a nested Currency refilled in place.
 */
package com.belvivex.funball.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 金额模型
 */
public class Amount implements Serializable {
	public String currencyCode = "";
	public String currencyValue = "";
	public int amount;
	public int cent;
	public int centFactor;
	public Currency currency = new Currency();
	
	/**
	 * 从JSON对象中解析数据
	 */
	public void fromJson(JSONObject json) {
		if (json != null) {
			this.currencyCode = json.optString("currencyCode");
			this.currencyValue = json.optString("currencyValue");
			this.amount = json.optInt("amount");
			this.cent = json.optInt("cent");
			this.centFactor = json.optInt("centFactor");
			
			// A missing or non-object currency key passes null to Currency.fromJson.
			JSONObject jsonCurrency = json.optJSONObject("currency");
			this.currency.fromJson(jsonCurrency);
		}
	}
}
