package com.misarel.android.screen;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;

/**
 * Records the projected screen, and the sound when an audio config is given, into an MP4 file
 * with MediaRecorder, at the video config's size. The callback hears the start, and the stop once
 * with the error that ended it, or null.
 */
class ScreenRecorderImpl {
    interface Callback {
        void onStop(Throwable error);

        void onStart();

        void onRecording(long presentationTimeUs);
    }

    private final VideoEncodeConfig mVideo;
    private final AudioEncodeConfig mAudio;
    private final int mDpi;
    private final MediaProjection mProjection;
    private final String mPath;
    private Callback mCallback;
    private MediaRecorder mRecorder;
    private VirtualDisplay mDisplay;
    private boolean mQuit = false;

    ScreenRecorderImpl(VideoEncodeConfig video, AudioEncodeConfig audio, int dpi,
                       MediaProjection projection, String path) {
        mVideo = video;
        mAudio = audio;
        mDpi = dpi;
        mProjection = projection;
        mPath = path;
    }

    void setCallback(Callback callback) {
        mCallback = callback;
    }

    void start() {
        try {
            MediaRecorder recorder = new MediaRecorder();
            mRecorder = recorder;
            if (mAudio != null) {
                recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
            }
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setVideoSize(mVideo.width, mVideo.height);
            recorder.setVideoFrameRate(mVideo.framerate);
            recorder.setVideoEncodingBitRate(mVideo.bitrate);
            if (mAudio != null) {
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                recorder.setAudioEncodingBitRate(mAudio.bitRate);
                recorder.setAudioSamplingRate(mAudio.sampleRate);
                recorder.setAudioChannels(mAudio.channelCount);
            }
            recorder.setOutputFile(mPath);
            recorder.prepare();
            mDisplay = mProjection.createVirtualDisplay("ScreenRecorder", mVideo.width, mVideo.height,
                    mDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, recorder.getSurface(), null, null);
            recorder.start();
            mCallback.onStart();
        } catch (Exception e) {
            stop(e);
        }
    }

    /** Stops recording; only the first call (or a failed start) reaches the callback. */
    void quit() {
        stop(null);
    }

    private void stop(Throwable error) {
        if (mQuit) {
            return;
        }
        mQuit = true;
        if (mRecorder != null) {
            try {
                if (error == null) {
                    mRecorder.stop();
                }
            } catch (RuntimeException e) {
                error = e;
            }
            mRecorder.release();
        }
        if (mDisplay != null) {
            mDisplay.release();
        }
        mProjection.stop();
        mCallback.onStop(error);
    }
}
