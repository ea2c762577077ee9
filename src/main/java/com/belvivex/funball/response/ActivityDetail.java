/*
 * Fills an activity's detail fields and its participant list from a JSON reply. parse reads the
 * "D" object and copies scalar fields from its "activityDetail" object. It also turns each element
 * of "parterList" into an Enrollment appended to parters. Either part is skipped when its key is
 * absent, so the matching fields keep their defaults or earlier values.
 */
package com.belvivex.funball.response;

import com.belvivex.funball.model.Enrollment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//活动详情
public class ActivityDetail {
    public String beginTime = "";
    public String endTime = "";
    public  String activityNbr = "";
    public  String activityName = "";
    public  String ageBlock = "";
    public  String area = "";
    public  String city = "";
    public  String creatorName = "";
    public  String creatorNbr = "";
    public  String detail = "";
    public  String description = "";
    public  String gender = "";
    public  String phoneNo = "";
    public  String province = "";
    public  String sportsTypeNbr = "";
    public  String state = "";
    /**
     * optDouble returns NaN for a missing key, so these become NaN, not zero, when
     * "activityDetail" lacks them.
     */
    public double latitude;
    public double longitude;
    public int distance;
    public int nums;
    /**
     * parse appends to this list and never clears it, so reusing one instance accumulates entries.
     */
    public ArrayList parters = new ArrayList();

    /**
     * Expects {"D": {"activityDetail": {...}, "parterList": [...]}}; a string that is not a JSON
     * object fails at construction and is printed before any field changes.
     */
    public void parse(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            JSONObject obj2 = obj.optJSONObject("D");
            JSONObject detail = obj2.optJSONObject("activityDetail");
            JSONArray parterList = obj2.optJSONArray("parterList");
            if (detail != null) {
                // optString gives an empty string for an absent key, so a missing detail field
                // resets to "" rather than keeping its earlier value.
                beginTime = detail.optString("activityBeginTime");
                endTime = detail.optString("activityEndTime");
                activityNbr =  detail.optString("activityNbr");
                activityName =  detail.optString("activityName");
                ageBlock =  detail.optString("ageBlock");
                area =  detail.optString("area");
                city =  detail.optString("city");
                creatorName =  detail.optString("creatorName");
                creatorNbr =  detail.optString("creatorNbr");
                // The "this." qualifier is needed because the local variable detail hides the
                // field.
                this.detail =  detail.optString("detail");
                // The description is read from the "wordDescFormatter" key.
                description =  detail.optString("wordDescFormatter");
                gender =  detail.optString("gender");
                phoneNo =  detail.optString("phoneNo");
                province =  detail.optString("province");
                sportsTypeNbr =  detail.optString("sportsTypeNbr");
                state =  detail.optString("state");
                // optInt gives 0 for a missing or non-numeric key.
                distance =  detail.optInt("distance");
                nums = detail.optInt("nums");
                latitude = detail.optDouble("latitude");
                longitude = detail.optDouble("longitude");
            }

            if (parterList != null) {
                for (int i = 0; i < parterList.length(); i++) {
                    JSONObject ele = parterList.optJSONObject(i);
                    Enrollment enrollment = new Enrollment();
                    enrollment.fromJson(ele);
                    parters.add(enrollment);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
