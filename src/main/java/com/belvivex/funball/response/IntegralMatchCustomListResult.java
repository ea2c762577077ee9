/*
 * Parses the list of custom integral match rules under "integralMatchCustomeList" into
 * IntegralRule objects.
 */
package com.belvivex.funball.response;

import java.util.ArrayList;

import com.belvivex.funball.model.IntegralRule;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IntegralMatchCustomListResult {
    public ArrayList customs = new ArrayList();

    public void parse(String json) {
        try {
            JSONObject o = new JSONObject(json).optJSONObject("D");
            // The key is spelled "integralMatchCustomeList" here, whereas IntegralMatchResult
            // reads "integralMatchCustomList". Each parser matches only its own spelling.
            JSONArray arr = o.optJSONArray("integralMatchCustomeList");
            // A missing array leaves customs as it was.
            if (arr != null) {
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject jo = arr.optJSONObject(i);
                    IntegralRule r = new IntegralRule();
                    r.fromJson(jo);
                    customs.add(r);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
