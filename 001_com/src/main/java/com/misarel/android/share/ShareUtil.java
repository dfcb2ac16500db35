package com.misarel.android.share;

import com.misarel.android.InvokeCallback;

/**
 * A share channel the game can send text and images through.
 */
public interface ShareUtil {

    boolean sendImageMessage(String message, String thumbImage, String image, int scene, InvokeCallback callback);

    boolean sendAnimalTextMessage(String text, InvokeCallback callback);
}
