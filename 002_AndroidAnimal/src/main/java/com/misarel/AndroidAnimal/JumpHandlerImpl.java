/*
 * Tracks how many jumps to quick apps are allowed while an ad plays and recognizes intents that
 * open a quick app. onPlayAd sets a jump quota and clears the jump counter, onWillJump spends one
 * unit of quota, onDidJump counts a finished jump, and onAdEnd clears everything. isQuickApp
 * reports the intent through DcSender once more than three jumps happen during an ad, then
 * classifies it by scheme, host or decoded query.
 */
package com.misarel.AndroidAnimal;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.misarel.android.DcSender;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class JumpHandlerImpl implements InstrumentationProxy.IJumpHandler {
    private static String TAG = "JumpHandlerImpl";
    /**
     * Remaining quick-app jump quota; it is 1 before any ad starts and can go negative because
     * onWillJump has no floor.
     */
    private int mJumpQuickAppCount = 1;
    /**
     * Jumps completed since the last onPlayAd or onAdEnd.
     */
    private int mJumpCount = 0;
    private boolean mIsAdPlaying = false;

    @Override
    public void onPlayAd(int max) {
        Log.i(TAG, "onPlayAd  " + max);
        mJumpQuickAppCount = max;
        mJumpCount = 0;
        mIsAdPlaying = true;
    }

    @Override
    public void onAdEnd() {
        Log.i(TAG, "onAdEnd  ");
        mJumpQuickAppCount = 0;
        mJumpCount = 0;
        mIsAdPlaying = false;
    }

    @Override
    public void onWillJump() {
        Log.i(TAG, "onWillJump  ");
        // No lower bound here; canJump only checks for a positive value.
        mJumpQuickAppCount--;
    }

    @Override
    public void onDidJump() {
        Log.i(TAG, "onDidJump  ");
        mJumpCount++;
    }

    @Override
    public boolean canJump() {
        // Example: after onPlayAd(2) and two onWillJump calls the quota is 0, so this returns
        // false.
        return mJumpQuickAppCount > 0;
    }

    /**
     * 检查字符串中是否包含QuickApp跳转的scheme。
     *
     * @param input 输入的字符串，可能是路径或URL
     * @return 如果字符串非空且包含hap://、hnquickapp://或hwfastapp://，则返回true；
     *         否则返回false。
     */
    private boolean containsQuickAppScheme(String input) {
        // 判空
        if (TextUtils.isEmpty(input)) {
            return false;
        }
        // 判断是否包含快应用的scheme
        return input.contains("hap://") || input.contains("hnquickapp://") || input.contains("hwfastapp://");

    }


    @Override
    public boolean isQuickApp(Intent intent) {
        Log.i(TAG, "isQuickApp " + intent + " mJumpCount " + mJumpCount);
        if (intent == null) {
            return false;
        }
        Uri oldUri = intent.getData();
        String oldScheme = intent.getScheme();
        // Reached only during an ad from the fourth onDidJump onward, because the count must
        // exceed 3.
        if (mIsAdPlaying && mJumpCount > 3) {

            Map<String, String> extraMapInfo = new HashMap<>();
            extraMapInfo.put("category", "isQuickApp");
            extraMapInfo.put("sub_category", "isQuickApp");
            if (oldUri != null) {
                extraMapInfo.put("uri", oldUri.toString());

            }

            if (oldScheme != null) {
                extraMapInfo.put("scheme", oldScheme);
            }
            extraMapInfo.put("jumpCount", Integer.toString(mJumpCount));
            DcSender.send("data_8030", null, extraMapInfo);
            for (Map.Entry<String, String> entry : extraMapInfo.entrySet()) {
                Log.i(TAG, "Key: " + entry.getKey() + ", Value: " + entry.getValue());
            }
        }
        // The report above runs first, so intents without data are still reported before being
        // rejected.
        if (oldUri == null) {
            return false;
        }

        if (!TextUtils.isEmpty(oldScheme)) {
            // Prefix match, so any scheme beginning with these words counts, not only the exact
            // schemes.
            if (oldScheme.startsWith("hap") || oldScheme.startsWith("hnquickapp") || oldScheme.startsWith("hwfastapp")) {
                return true;
            }
        }
        Uri data = intent.getData();

        if (data != null) {
            String host = data.getHost();
            if (!TextUtils.isEmpty(oldScheme)) {
                // The http prefix also covers https; a web or intent link counts when its host
                // starts with hapjs.org.
                if (oldScheme.startsWith("http") || oldScheme.startsWith("intent")) {
                    if (!TextUtils.isEmpty(host)) {
                        if (host.startsWith("hapjs.org")) {
                            return true;
                        }
                    }
                }
            }

            String query = data.getQuery();
            if (!TextUtils.isEmpty(oldScheme) && (oldScheme.startsWith("hiapp") || oldScheme.startsWith("higame"))) {
                if (!TextUtils.isEmpty(query)) {
                    if (query.contains("params=")) {
                        try {
                            String decodeStr = URLDecoder.decode(query, "UTF-8");
                            boolean isQuickAppInfo = containsQuickAppScheme(decodeStr);

                            if (isQuickAppInfo) {
                                return true;
                            }
                        } catch (Exception e) {
                            // A decoding failure is only printed, and the method then falls
                            // through to false.
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        return false;
    }
}
