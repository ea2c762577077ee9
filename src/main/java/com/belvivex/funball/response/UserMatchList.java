/*
 * Parses a player's match statistics: the "count" value and one SportsRecord per
 * "userMatchInfoVOs" element, appended to matches; the class implements Serializable.
 */
package com.belvivex.funball.response;

import com.belvivex.funball.model.SportsRecord;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//球员的统计列表
public class UserMatchList implements Serializable {
        /**
         * Taken from the "count" key rather than from matches.size(); it is 0 when the key is
         * absent.
         */
        public int count;
        public ArrayList matches = new ArrayList();
    public void parse(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            JSONObject obj2 = obj.optJSONObject("D");
            count = obj2.optInt("count");
            JSONArray array = obj2.optJSONArray("userMatchInfoVOs");
            // An absent array leaves matches untouched; a string that is not JSON fails before any
            // field changes.
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject ele = array.optJSONObject(i);
                    SportsRecord record = new SportsRecord();
                    record.fromJson(ele);
                    matches.add(record);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
