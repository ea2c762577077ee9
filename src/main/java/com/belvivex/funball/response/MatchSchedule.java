/*
 * Parses a group's match schedule. It copies activityNbr, index, matchOver, nbr and role as
 * strings from the "D" object and converts each "roundScheduleVOs" element into an ActivityMatch
 * appended to schedules.
 */
package com.belvivex.funball.response;

import com.belvivex.funball.model.ActivityMatch;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//小组赛程信息
public class MatchSchedule {
        public  String activityNbr = "";
        public  String index = "";
        /**
         * index and matchOver are kept as the text optString returns, so numeric or boolean JSON
         * values arrive as strings, for example true becomes "true".
         */
        public  String matchOver = "";
        public  String nbr = "";
        public  String role = "";
    /**
     * Filled by parse in server order; repeated calls append rather than replace.
     */
    public ArrayList schedules = new ArrayList();

    public void parse(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            JSONObject obj2 = obj.optJSONObject("D");
            activityNbr = obj2.optString("activityNbr");
            index = obj2.optString("index");
            matchOver = obj2.optString("matchOver");
            nbr = obj2.optString("nbr");
            role = obj2.optString("role");
            JSONArray array = obj2.optJSONArray("roundScheduleVOs");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject ele = array.optJSONObject(i);
                    ActivityMatch match = new ActivityMatch();
                    match.fromJson(ele);
                    schedules.add(match);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
