/*
 * Parses an activity's winner data: the activityNbr, parterTypeNbr and sportsTypeName strings from
 * the "D" object and one ActivityWinner per "activityWinnerVOs" element, appended to winners.
 */
package com.belvivex.funball.response;

import com.belvivex.funball.model.ActivityWinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//获胜信息
public class WinnerInfo {
        public  String activityNbr = "";
        public  String parterTypeNbr = "";
        public  String sportsTypeName = "";
        /**
         * parse appends to this list without clearing it, so reusing one instance accumulates
         * winners.
         */
        public ArrayList winners = new ArrayList();
    public void parse(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            JSONObject obj2 = obj.optJSONObject("D");
            activityNbr = obj2.optString("activityNbr");
            parterTypeNbr = obj2.optString("parterTypeNbr");
            sportsTypeName = obj2.optString("sportsTypeName");
            JSONArray array = obj2.optJSONArray("activityWinnerVOs");
            // A missing array leaves winners unchanged; a string that is not JSON fails at
            // construction, so all fields keep their earlier values.
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject ele = array.optJSONObject(i);
                    ActivityWinner activityWinner = new ActivityWinner();
                    activityWinner.fromJson(ele);
                    winners.add(activityWinner);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
