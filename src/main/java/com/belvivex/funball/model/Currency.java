/*
 * Mirrors a currency description received as JSON, filled field by field by fromJson.
 */
package com.belvivex.funball.model;

import java.io.Serializable;

import org.json.JSONObject;

public class Currency implements Serializable {
    public String currencyCode = "";
    public String displayName = "";
    public String symbol = "";
    public int defaultFractionDigits;
    public int numericCode;

    /**
     * Null input is ignored; a missing defaultFractionDigits or numericCode key reads as 0, and a
     * missing text key as an empty string.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            currencyCode = jsonObject.optString("currencyCode");
            displayName = jsonObject.optString("displayName");
            symbol = jsonObject.optString("symbol");
            defaultFractionDigits = jsonObject.optInt("defaultFractionDigits");
            numericCode = jsonObject.optInt("numericCode");
        }
    }
}
