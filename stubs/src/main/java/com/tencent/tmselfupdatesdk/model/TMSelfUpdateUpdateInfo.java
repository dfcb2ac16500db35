// Stand-in for the app store's self-update SDK (com.tencent.tmselfupdatesdk), not served.
package com.tencent.tmselfupdatesdk.model;

import org.json.JSONObject;

/**
 * The update check's answer, read from the update server's JSON (keys as the getters name them);
 * status 0 means the check succeeded, a failed check has status 1 and no sizes.
 */
public class TMSelfUpdateUpdateInfo {
    private final JSONObject json;

    public TMSelfUpdateUpdateInfo(JSONObject json) {
        this.json = json;
    }

    public int getStatus() {
        return json.optInt("status", 1);
    }

    public int getUpdateMethod() {
        return json.optInt("updateMethod");
    }

    public long getNewApkSize() {
        return json.optLong("newApkSize");
    }

    public long getPatchSize() {
        return json.optLong("patchSize");
    }

    public String getNewFeature() {
        return json.optString("newFeature");
    }

    public String getUpdateDownloadUrl() {
        return json.optString("updateDownloadUrl");
    }

    /** Where the store app itself is downloaded from. */
    public String getYybDownloadUrl() {
        return json.optString("yybDownloadUrl");
    }
}
