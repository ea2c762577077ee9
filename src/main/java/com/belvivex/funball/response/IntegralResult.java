/*
 * Collects IntegralMatch entries from either of two reply shapes into one shared integrals list.
 * parseIntegrals reads "integralVOs" only. parseIntegralPage also reads the page title and total
 * row count and takes entries from "integralList".
 */
package com.belvivex.funball.response;

import java.util.ArrayList;

import com.belvivex.funball.model.IntegralMatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IntegralResult {
    public String name = "";
    public int totalRows;
    /**
     * Shared by both parse methods, and neither clears it, so calling both or calling one twice
     * concatenates the entries.
     */
    public ArrayList<IntegralMatch> integrals = new ArrayList<IntegralMatch>();

    /**
     * Reads only the list. name and totalRows keep their earlier values.
     */
    public void parseIntegrals(String json) {
        try {
            JSONObject o = new JSONObject(json).optJSONObject("D");
            JSONArray arr = o.optJSONArray("integralVOs");
            if (arr != null) {
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject jo = arr.optJSONObject(i);
                    IntegralMatch m = new IntegralMatch();
                    m.fromJson(jo);
                    integrals.add(m);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads one page: name comes from "integralMatchCustomName", and totalRows is the server-wide
     * count, which is 0 if it is missing.
     */
    public void parseIntegralPage(String json) {
        try {
            JSONObject o = new JSONObject(json).optJSONObject("D");
            name = o.optString("integralMatchCustomName");
            totalRows = o.optInt("totalRows");
            // The entries of this page are added after any already held, so successive pages
            // accumulate.
            JSONArray arr = o.optJSONArray("integralList");
            if (arr != null) {
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject jo = arr.optJSONObject(i);
                    IntegralMatch m = new IntegralMatch();
                    m.fromJson(jo);
                    integrals.add(m);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
