/*
 * Holds an integral rule's name, identifier and description text, copied from a JSON object.
 */
package com.belvivex.funball.model;

import java.io.Serializable;

import org.json.JSONObject;

public class IntegralRule implements Serializable {

    public String integralRuleDesc = "";
    public String name = "";
    public String nbr = "";

    /**
     * Ignores null; each missing key yields an empty string.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            integralRuleDesc = jsonObject.optString("integralRuleDesc");
            name = jsonObject.optString("name");
            nbr = jsonObject.optString("nbr");
        }
    }

}
