package com.misarel.gsp.android.dc.utils.walle;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Reads the channel values that are written as JSON into the installed APK's signing block,
 * through {@link PayloadReader}. Every method returns null when the APK, the block, the JSON or
 * the key is missing.
 */
public final class ChannelReader {
    /**
     * The ID that DiffApkDownloader reads and rewrites as the app's own block: JSON whose
     * "source" key holds the APK source.
     */
    private static final int SOURCE_BLOCK_ID = 20220316;
    private static final String SOURCE_KEY = "source";

    /**
     * The tree names no block for the TT channel. This takes the common channel block ID
     * 0x71777777 and the key "hume_channel_id", the key ApplicationHelper.getTTChannel reads
     * from the same kind of JSON in the ZIP comment.
     */
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String TT_CHANNEL_ID_KEY = "hume_channel_id";

    private ChannelReader() {
    }

    /** Returns "hume_channel_id" from the JSON in block 0x71777777, or null. */
    public static String getTTChannelID(final Context context) {
        return getJsonValue(context, CHANNEL_BLOCK_ID, TT_CHANNEL_ID_KEY);
    }

    /** Returns "source" from the JSON in block 20220316, or null. */
    public static String getApkV2ChannelInfo(final Context context) {
        return getJsonValue(context, SOURCE_BLOCK_ID, SOURCE_KEY);
    }

    private static String getJsonValue(final Context context, final int id, final String key) {
        final File apkFile = getApkFile(context);
        if (apkFile == null) {
            return null;
        }

        final String json = PayloadReader.getString(apkFile, id);
        if (json == null) {
            return null;
        }

        try {
            final JSONObject jsonObject = new JSONObject(json.trim());
            return jsonObject.isNull(key) ? null : jsonObject.optString(key);
        } catch (JSONException e) {
            return null;
        }
    }

    private static File getApkFile(final Context context) {
        final ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo == null || applicationInfo.sourceDir == null) {
            return null;
        }
        return new File(applicationInfo.sourceDir);
    }
}
