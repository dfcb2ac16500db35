package com.misarel;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Small helpers shared by the ad code.
 */
public class Utils {

    /**
     * Parses a JSON object; an empty, null or malformed text gives an empty object, never null.
     */
    public static JSONObject safeJsonParse(String text) {
        if (text != null && !text.isEmpty()) {
            try {
                return new JSONObject(text);
            } catch (JSONException e) {
                Log.e("Utils", "not a JSON object: " + text);
            }
        }
        return new JSONObject();
    }
}
