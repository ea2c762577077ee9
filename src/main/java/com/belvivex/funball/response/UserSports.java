/*
 * Parses a member's per-sport ranking summary: uuid from the "D" object and one SportsRanking per
 * "userSportsTypes" element, appended to sportsTypes.
 */
package com.belvivex.funball.response;

import com.belvivex.funball.model.SportsRanking;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//会员统计总排行详情
public class UserSports {
        public  String uuid = "";
        /**
         * parse appends to this list without clearing it, so reusing one instance accumulates
         * rankings.
         */
        public ArrayList sportsTypes = new ArrayList();
    public void parse(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            JSONObject obj2 = obj.optJSONObject("D");
            uuid = obj2.optString("uuid");
            JSONArray array = obj2.optJSONArray("userSportsTypes");
            // A missing array leaves sportsTypes as it was; a string that is not JSON fails before
            // uuid changes.
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject ele = array.optJSONObject(i);
                    SportsRanking ranking = new SportsRanking();
                    ranking.fromJson(ele);
                    sportsTypes.add(ranking);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
