package com.misarel.android.screen;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.List;

/**
 * Codec lookups for the screen recorder.
 */
class Utils {
    private Utils() {
    }

    /** The device's encoders that take the given mime type, in the codec list's order. */
    static MediaCodecInfo[] findEncodersByType(String mimeType) {
        List<MediaCodecInfo> found = new ArrayList<>();
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) {
                    found.add(info);
                    break;
                }
            }
        }
        return found.toArray(new MediaCodecInfo[0]);
    }
}
