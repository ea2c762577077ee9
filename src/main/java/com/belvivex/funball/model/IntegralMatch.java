/*
 * Pairs an integral score with a custom match name and a UserProfile summary, all parsed from JSON
 * by fromJson.
 */
package com.belvivex.funball.model;

import org.json.JSONObject;

public class IntegralMatch {

    public int integral;
    public String integralMatchCustomName = "";
    public String nbr = "";
    /**
     * Initialized at declaration so fromJson can parse into it without a null check.
     */
    public UserProfile summaryVO = new UserProfile();

    public void fromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            integral = jsonObject.optInt("integral");
            integralMatchCustomName = jsonObject.optString("integralMatchCustomName");
            nbr = jsonObject.optString("nbr");
            JSONObject objectTmp = jsonObject.optJSONObject("summaryVO");
            summaryVO.fromJson(objectTmp);
        }
    }

}
