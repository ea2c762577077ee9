/*
 * Parses an activity's enrollment list: activityNbr from the "D" object and one
 * ActivityApplication per "activityParterVOs" element, appended to parters.
 */
package com.belvivex.funball.response;

import com.belvivex.funball.model.ActivityApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//某个活动报名列表
public class ParterList {

    /**
     * This stays an empty string when the reply has no "activityNbr".
     */
    public String activityNbr = "";
    public ArrayList parters = new ArrayList();

    public void parse(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            JSONObject obj2 = obj.optJSONObject("D");
            activityNbr = obj2.optString("activityNbr");
            JSONArray array = obj2.optJSONArray("activityParterVOs");
            // Without the array, parters is unchanged; a string that is not JSON fails at
            // construction, before any field changes.
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject ele = array.optJSONObject(i);
                    ActivityApplication application = new ActivityApplication();
                    application.fromJson(ele);
                    parters.add(application);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
