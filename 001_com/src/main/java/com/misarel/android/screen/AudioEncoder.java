/*
 * Audio encoder that takes its codec name and media format from one `AudioEncodeConfig`, passed to
 * `BaseEncoder`.
 */
package com.misarel.android.screen;

import android.media.MediaFormat;

class AudioEncoder extends BaseEncoder {
    private final AudioEncodeConfig mConfig;

    AudioEncoder(AudioEncodeConfig config) {
        super(config.codecName);
        mConfig = config;
    }

    @Override
    protected MediaFormat createMediaFormat() {
        return mConfig.toFormat();
    }
}
