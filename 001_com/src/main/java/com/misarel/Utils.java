package com.misarel;

import android.util.Log;
import android.widget.Toast;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.RunOnUIThread;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Small helpers shared by the ad code and the game's screens.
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

    /** Shows a short toast over the game screen, from any thread. */
    public static void showTip(String message) {
        RunOnUIThread.run(() -> Toast.makeText(MainActivityHolder.ACTIVITY, message,
                Toast.LENGTH_SHORT).show());
    }
}
