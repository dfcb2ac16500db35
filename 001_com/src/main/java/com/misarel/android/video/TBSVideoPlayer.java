/*
 * Lazily created singleton that takes MainActivityHolder.ACTIVITY as its context on first request.
 * canUseVideo always answers false, the one-argument openVideo does nothing, and the two-argument
 * form only copies parameters into a local Bundle.
 */
package com.misarel.android.video;

import android.content.Context;
import android.os.Bundle;

import com.misarel.android.MainActivityHolder;

import java.util.Map;

public class TBSVideoPlayer {

    private static TBSVideoPlayer instance;
    private Context context;

    private TBSVideoPlayer() {
        context = MainActivityHolder.ACTIVITY;
    }

    public static TBSVideoPlayer getInstance() {
        if (instance == null) {
            instance = new TBSVideoPlayer();
        }
        return instance;
    }

    public boolean canUseVideo() {
        return false;
    }

    public void openVideo(final String url) {

    }

    public void openVideo(final String url, Map<String, String> params) {
        Bundle tBundle = new Bundle();
        if(params != null) {
            for (String key : params.keySet()) {
                // Each value must parse as an int, so "5" is stored as 5, while a null or
                // non-numeric value throws NumberFormatException.
                tBundle.putInt(key, Integer.parseInt(params.get(key)));
            }
        }
    }
}
