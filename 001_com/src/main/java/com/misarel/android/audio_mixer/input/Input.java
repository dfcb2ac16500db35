/*
 * Plain data holder for one input: a Uri or path, microsecond timings and a volume defaulting to
 * 1.0.
 */
package com.misarel.android.audio_mixer.input;

import android.net.Uri;

public class Input {
    public Uri uri;
    public String path = null;
    public long startTimeUs;
    public long endTimeUs;
    public long startOffsetUs;
    public long durationUs;
    public float volume = 1.0f;
}
