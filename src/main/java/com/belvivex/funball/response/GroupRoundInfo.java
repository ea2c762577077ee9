/*
 * Parses grouping data for an activity round. From the "D" object it reads the activity number,
 * the participant's round-group number, the participant count and a can-group flag, and it adds
 * one MatchGroup per "roundGroupInfoVOs" element to roundGroups.
 */
package com.belvivex.funball.response;

import com.belvivex.funball.model.MatchGroup;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//分组信息
public class GroupRoundInfo {
        public  String activityNbr = "";
        public  String roundGroupNbr = "";
        public  int parterNum;
        public  boolean canGroup;
        public ArrayList roundGroups = new ArrayList();
    public void parse(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            JSONObject obj2 = obj.optJSONObject("D");
            activityNbr = obj2.optString("activityNbr");
            // The field is named roundGroupNbr but is read from the key "parterAtRoundGroupNbr".
            roundGroupNbr = obj2.optString("parterAtRoundGroupNbr");
            // This is 0 when "activityParterNum" is missing.
            parterNum = obj2.optInt("activityParterNum");
            // canGroup is true only when "isCanGroup" reads as the string "1"; a missing key gives
            // "" and so false.
            canGroup = obj2.optString("isCanGroup").equals("1");
            JSONArray array = obj2.optJSONArray("roundGroupInfoVOs");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject ele = array.optJSONObject(i);
                    MatchGroup group = new MatchGroup();
                    group.fromJson(ele);
                    // Groups are appended in array order, and earlier entries are never cleared.
                    roundGroups.add(group);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
