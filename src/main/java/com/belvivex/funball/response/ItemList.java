/*
 * Parses an activity list reply, turning each element of the "D" object's "list" array into an
 * ActivityBrief appended to items in array order.
 */
package com.belvivex.funball.response;

import com.belvivex.funball.model.ActivityBrief;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//比赛列表
public class ItemList {
    /**
     * Raw list of ActivityBrief objects added by parse, which never clears it.
     */
    public ArrayList items = new ArrayList();

    public void parse(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            JSONObject obj2 = obj.optJSONObject("D");
            JSONArray list = obj2.optJSONArray("list");
            // Without a "list" array, items stays as it was.
            if (list != null) {
                for (int i = 0; i < list.length(); i++) {
                    JSONObject ele = list.optJSONObject(i);
                    ActivityBrief item = new ActivityBrief();
                    item.fromJson(ele);
                    items.add(item);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
