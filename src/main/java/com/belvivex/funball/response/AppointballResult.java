/*
 * Reads a reply that carries an activity number, an edit permission and a nested activity model.
 * The nested model is handed to ActivityDetail2.fillFrom.
 */
package com.belvivex.funball.response;

import org.json.JSONException;
import org.json.JSONObject;

public class AppointballResult {
    public String activityNbr = "";
    public boolean canEdit;
    public ActivityDetail2 info = new ActivityDetail2();

    public void parse(String json) {
        try {
            JSONObject o = new JSONObject(json).optJSONObject("D");
            activityNbr = o.optString("activityNbr");
            // Edit is allowed unless the value is exactly "0". For example, a missing key gives
            // "", which is not "0", so canEdit is true.
            canEdit = !o.optString("canEdit").equals("0");
            JSONObject d = o.optJSONObject("appointballInfoResModel");
            info.fillFrom(d);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
