/*
 * Represents one match between two participants. It holds their identifiers, descriptions and
 * Partner summaries, plus the result, the winner's nbr and the match order. fromJson copies the
 * scalar keys first and then parses parter1Summary and parter2Summary into the Partner instances
 * created at declaration.
 */
package com.belvivex.funball.model;

import org.json.JSONObject;

public class Match {

    public String nbr = "";
    public String activityNbr = "";
    public String result = "";
    public String eliminateGroupNbr = "";
    public String parter1Nbr = "";
    public String parter2Nbr = "";
    /**
     * Stored as text exactly as received; nothing here checks it against parter1Nbr or parter2Nbr.
     */
    public String winnerNbr = "";
    public String parter1Desc = "";
    public String parter2Desc = "";
    public Partner parter1Summary = new Partner();
    public Partner parter2Summary = new Partner();
    public int matchOrder;

    public void fromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            activityNbr = jsonObject.optString("activityNbr");
            eliminateGroupNbr = jsonObject.optString("eliminateGroupNbr");
            nbr = jsonObject.optString("nbr");
            parter1Desc = jsonObject.optString("parter1Desc");
            parter1Nbr = jsonObject.optString("parter1Nbr");
            parter2Desc = jsonObject.optString("parter2Desc");
            parter2Nbr = jsonObject.optString("parter2Nbr");
            result = jsonObject.optString("result");
            winnerNbr = jsonObject.optString("winnerNbr");
            matchOrder = jsonObject.optInt("matchOrder");

            // When a summary key is missing, Partner.fromJson receives null and keeps that
            // Partner's previous values.
            JSONObject objectTmp = jsonObject.optJSONObject("parter1Summary");
            parter1Summary.fromJson(objectTmp);

            objectTmp = jsonObject.optJSONObject("parter2Summary");
            parter2Summary.fromJson(objectTmp);
        }
    }
}
