/*
 * Carries one elimination entry, with its name, nbr and ordering value, parsed from JSON.
 */
package com.belvivex.funball.model;

import java.io.Serializable;

import org.json.JSONObject;

public class EliminateRank implements Serializable{

    public String eliminateName = "";
    public String nbr = "";
    public int eliminateOrder;

    /**
     * Skips null input; an absent eliminateOrder becomes 0.
     */
    public void fromJson(JSONObject jsonObject)   {
        if(jsonObject != null){
            eliminateName = jsonObject.optString("eliminateName");
            nbr = jsonObject.optString("nbr");
            eliminateOrder = jsonObject.optInt("eliminateOrder");
        }
    }
}
