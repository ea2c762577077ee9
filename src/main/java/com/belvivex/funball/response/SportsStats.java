/*
 * Reads a person's totals from the "D" object of a reply: calorie, days and duration as ints and
 * the sport type name as a string.
 */
package com.belvivex.funball.response;

import org.json.JSONException;
import org.json.JSONObject;

//个人统计
public class SportsStats {

        public  String sportsTypeName = "";
        public  int calorie;
        public  int days;
        public  int duration;

    public void parse(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            JSONObject obj2 = obj.optJSONObject("D");
            // Missing numeric keys give 0, and a missing name gives an empty string.
            calorie = obj2.optInt("calorie");
            days = obj2.optInt("days");
            duration = obj2.optInt("duration");
            sportsTypeName = obj2.optString("sportsTypeName");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
