/* Stand-in for the ad SDK's PointEntityWMError (an ad service): the members the project calls. */

package com.misarel.AndroidAnimal.vivatb.point;

import android.util.Log;

/** An error report of the SDK; committing writes it to the log (there is no report server). */
public class PointEntityWMError {
    private final String text;
    private String adtype;
    private String placementId;

    private PointEntityWMError(String text) {
        this.text = text;
    }

    public static PointEntityWMError WindError(String category, String action, int code, String message) {
        return new PointEntityWMError(category + "/" + action + " " + code + ": " + message);
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }

    public void setPlacement_id(String placementId) {
        this.placementId = placementId;
    }

    public void commit() {
        Log.w("HetbsSDK", text + " (adtype " + adtype + ", placement " + placementId + ")");
    }
}
