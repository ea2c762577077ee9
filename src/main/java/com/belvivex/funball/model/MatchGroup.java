/*
 * Describes a group of matches within an activity: its name, its order, and a Status telling
 * whether its matches are over, all read from JSON.
 */
package com.belvivex.funball.model;

import com.belvivex.funball.model.state.Status;

import java.io.Serializable;

import org.json.JSONObject;

public class MatchGroup implements Serializable{
    public String activityNbr = "";
    public String groupName = "";
    public String nbr = "";
    public int groupOrder;
    public Status matchOver;

    public MatchGroup() {
        matchOver = new Status();
    }

    /**
     * Null input is ignored; matchOver keeps its old values when its key is absent or not an
     * object.
     */
    public void fromJson(JSONObject jsonObject)   {
        if(jsonObject != null){
            activityNbr = jsonObject.optString("activityNbr");
            groupName = jsonObject.optString("groupName");
            nbr = jsonObject.optString("nbr");
            groupOrder = jsonObject.optInt("groupOrder");

            JSONObject objectTmp;
            objectTmp = jsonObject.optJSONObject("matchOver");
            matchOver.fromJson(objectTmp);
        }
    }
}
