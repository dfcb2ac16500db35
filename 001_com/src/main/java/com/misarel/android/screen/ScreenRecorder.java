/*
 * Records the screen to an MP4 file for a singleton bound to the main activity. `startRecord`
 * marks a run active and asks the user for capture consent. `onActivityResult` then either hands
 * the result to `ScreenRecorderService` on Android 10 and later, or builds a projection and
 * records through `ScreenRecorderImpl`. A second back end, `startMediaRecorder`, records through
 * `MediaRecorder`; `startRecorder` and `stopRecorder` pick it whenever `mediaRecorder` is set.
 * Results reach the stored `InvokeCallback` on the GL thread: "start:" when recording begins,
 * "stop:path" on success, or an error code.
 */
package com.misarel.android.screen;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.window.layout.WindowMetrics;
import androidx.window.layout.WindowMetricsCalculator;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.misarel.android.BaseActivity;
import com.misarel.android.IEventCallback;
import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ScreenRecorder {

    /**
     * Created lazily by `get` on first use and kept for the process, so its context is whatever
     * `MainActivityHolder.ACTIVITY` held at that moment.
     */
    private static ScreenRecorder _instance; 
    private MediaProjectionManager mMediaProjectionManager;

    final static String TAG = "ScreenRecorder";
    final static String VIDEO_AVC = MediaFormat.MIMETYPE_VIDEO_AVC; // 视频编码格式
    final static String AUDIO_AAC = MediaFormat.MIMETYPE_AUDIO_AAC; // 音频编码格式

    /**
     * Request code for the consent screen; `onActivityResult` ignores results with any other code.
     */
    public static final int REQUEST_MEDIA_PROJECTION = 600002;
    private static final int REQUEST_PERMISSIONS = 2;
    private BaseActivity _context;

    /**
     * Replaced on each accepted `startRecord`; every start, stop and failure report of that run
     * goes to it.
     */
    private InvokeCallback mCallback;
    
    private VideoEncodeConfig mVideoEncodeConfig;// 视频编码配置
    private AudioEncodeConfig mAudioEncodeConfig;// 音频编码配置
    /**
     * Since `hasPermissions` returns true, this flag alone decides whether the audio config is
     * used.
     */
    private boolean mRecordAudio =true;//录下声音

    /**
     * Set by `startRecord` and cleared only by `onFailed` and `onSuccess`; while it is true,
     * further starts are rejected with `SCREEN_RECORDER_ERROR_RUNNING`.
     */
    private boolean mRunning = false;
    
    private ScreenRecorder() {
        _context = MainActivityHolder.ACTIVITY;
        mMediaProjectionManager = (MediaProjectionManager) _context.getApplicationContext()
                .getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    public static ScreenRecorder get() {
        if (_instance == null) {
            _instance = new ScreenRecorder();
        }

        return _instance;
    }

    public MediaProjectionManager getMediaProjectionManager() {
        return mMediaProjectionManager;
    }

    /**
     * 设置音频编码配置
     * 
     * @param name codec name
     * @param bitrate 比特率
     * @param sampleRate 采样率
     * @param channelCount 通道个数
     * @param profile 类型
     */
    public void setAudioEncodeConfig(String name, int bitrate, int sampleRate, int channelCount, int profile) {
        // Always uses the AAC MIME type; the other values are stored as given and are not checked
        // against the codec's capabilities here.
        mAudioEncodeConfig = new AudioEncodeConfig(name, AUDIO_AAC, bitrate, sampleRate, channelCount, profile);
    }

    /**
     * 设置是否录声音
     * 
     * @param record
     */
    public void setRecordAudio(boolean record) {
        mRecordAudio = record;
    }

    /**
     * 获取支持的视频编译器名称列表
     * 
     * @return name list
     */
    public String[] getSupportVideoEncodeName() {
        MediaCodecInfo[] encoders = Utils.findEncodersByType(VIDEO_AVC);
        // `Lists.transform` gives a lazy view that maps each codec to its name; `toArray` copies
        // those names into an array sized to the encoder count.
        List<String> list = Lists.transform(Lists.newArrayList(encoders),
                new Function<MediaCodecInfo, String>() {
                    @Override
                    public String apply(MediaCodecInfo input) {
                        return input.getName();
                    }
                });

        return list.toArray(new String[encoders.length]);
    }

    /**
     * 获取支持的音频编译器名称列表
     * 
     * @return
     */
    public String[] getSupportAudioEncodeName() {
        MediaCodecInfo[] encoders = Utils.findEncodersByType(AUDIO_AAC);
        List<String> list = Lists.transform(Lists.newArrayList(encoders),
                new Function<MediaCodecInfo, String>() {
                    @Override
                    public String apply(MediaCodecInfo input) {
                        return input.getName();
                    }
                });

        return list.toArray(new String[encoders.length]);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public int getVideoMaxWidth(String codecName) {
        MediaCodecInfo.VideoCapabilities cap = getVideoCap(codecName);
        // Returns 0 when `codecName` matches none of the AVC encoders; the same fallback holds for
        // the other max getters below.
        return null != cap ? cap.getSupportedWidths().getUpper() : 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public int getVideoMaxHeight(String codecName) {
        MediaCodecInfo.VideoCapabilities cap = getVideoCap(codecName);
        return null != cap ? cap.getSupportedHeights().getUpper() : 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public int getVideoMaxBitrate(String codecName) {
        MediaCodecInfo.VideoCapabilities cap = getVideoCap(codecName);
        return null != cap ? cap.getBitrateRange().getUpper() : 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public int[] getAudioSampleRates(String codecName) {
        MediaCodecInfo.AudioCapabilities cap = getAuidoCap(codecName);
        // Unlike the other getters, this one returns null rather than 0 when the codec is not
        // found.
        return null != cap ? cap.getSupportedSampleRates() : null;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public int getAudioMaxBitrate(String codecName) {
        MediaCodecInfo.AudioCapabilities cap = getAuidoCap(codecName);
        return null != cap ? cap.getBitrateRange().getUpper() : 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public int getAudioMaxChannel(String codecName) {
        MediaCodecInfo.AudioCapabilities cap = getAuidoCap(codecName);
        return null != cap ? cap.getMaxInputChannelCount() : 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private MediaCodecInfo.AudioCapabilities getAuidoCap(String codecName) {
        MediaCodecInfo[] encoders = Utils.findEncodersByType(AUDIO_AAC);
        for (MediaCodecInfo encoder : encoders) {
            if (encoder.getName().equals(codecName)) {
                MediaCodecInfo.CodecCapabilities cap = encoder.getCapabilitiesForType(AUDIO_AAC);
                return cap.getAudioCapabilities();
            }
        }

        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private MediaCodecInfo.VideoCapabilities getVideoCap(String codecName) {
        MediaCodecInfo[] encoders = Utils.findEncodersByType(VIDEO_AVC);
        for (MediaCodecInfo encoder : encoders) {
            if (encoder.getName().equals(codecName)) {
                MediaCodecInfo.CodecCapabilities cap = encoder.getCapabilitiesForType(VIDEO_AVC);
                return cap.getVideoCapabilities();
            }
        }

        return null;
    }

    /**
     * 设置视频编码配置
     * 
     * @param width Integer (required)
     * @param height Integer (required)
     * @param bitrate Integer (required)
     * @param frameRate Integer (required)
     * @param iframeInterval Integer (required)
     * @param codecName String: 编译器名称
     */
    public void setVideoEncodeConfig(int width, int height, int bitrate,
            int frameRate, int iframeInterval, String codecName) {
        mVideoEncodeConfig = new VideoEncodeConfig(width, height, bitrate,
                frameRate, iframeInterval, codecName, VIDEO_AVC, null);
    }

    /**
     * 录屏，异步处理，所以需要设置回调
     * @param callback 
     * null or 
     * {code:1, msg: "error"} error
     * {code:0, msg: "start:"} start recording
     * {code:0, msg: "stop:filepath"} stop and return the saved video filepath
     */
    public void startRecord(InvokeCallback callback) {
        // A rejected call does not replace `mCallback`, so the running session keeps reporting to
        // its own callback.
        if (mRunning) {
            if (callback != null) {
                callback.onError(SCREEN_RECORDER_ERROR_RUNNING, "recording");
            }

            return;
        }

        // The callback is stored and the run marked active before the UI post, so a second call
        // arriving before the consent screen opens is already rejected.
        mCallback = callback;
        mRunning = true;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The consent result comes back through `onActivityResult` with
                // `REQUEST_MEDIA_PROJECTION`.
                requestPermission();
            }
        });
    }

    public void stopRecord() {
        // Completion is not reported here; the active back end later reports "stop:path" or an
        // error through `onSuccess` or `onFailed`.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopRecorder();
            }
        });
    }

    private void requestPermission() {
        Intent captureIntent = mMediaProjectionManager.createScreenCaptureIntent();
        _context.startActivityForResult(captureIntent,
                REQUEST_MEDIA_PROJECTION);
    }
    
    public static final int SCREEN_RECORDER_ERROR_INIT = 1;
    public static final int SCREEN_RECORDER_ERROR_REC = 2;
    public static final int SCREEN_RECORDER_ERROR_RUNNING = 3;

    /**
     * Clears `mRunning` at once on the calling thread, so a new start is accepted even before the
     * error callback runs on the GL thread.
     */
    public void onFailed(final int code, final String msg) {
        mRunning = false;
        _context.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onError(code, msg);
                }
            }
        });
    }

    private void onSuccess(final String msg) {
        mRunning = false;
        _context.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onSuccess(msg);
                }
            }
        });
    }

    /**
     * Leaves `mRunning` set, because recording continues after a successful start.
     */
    private void onStartRecordSuccess(final String msg) {
        _context.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onSuccess(msg);
                }
            }
        });
    }
    
    /**
     * When non-null, selects the `MediaRecorder` back end in `startRecorder`, `stopRecorder` and
     * `cancelRecorder`; `stopMediaRecorder` sets it back to null.
     */
    private MediaRecorder mediaRecorder;
    /**
     * Cleanup hook for the `MediaRecorder` run; it is cleared after it fires once, with "stop" on
     * a normal stop or "cancel" on a failed start.
     */
    private IEventCallback recordCallback;

    /**
     * Builds and starts a `MediaRecorder` session on the given projection. A missing video config
     * or an uncreatable directory stops the projection and reports `SCREEN_RECORDER_ERROR_INIT`.
     * Exceptions from `prepare` propagate to the caller.
     */
    public boolean startMediaRecorder(MediaProjection mMediaProjection) throws IOException {
        VideoEncodeConfig video = mVideoEncodeConfig;
        AudioEncodeConfig audio = mAudioEncodeConfig;
        if (video == null) {
            Log.e(TAG, "video config is null");
            onFailed(SCREEN_RECORDER_ERROR_INIT, "video config is null");
            mMediaProjection.stop();
            return false;
        }

        // Unfortunately for now, we cannot confirm if hasPermissions().
        if (!hasPermissions() || mRecordAudio == false) {
            audio = null;
        }

        File dir = getSavingDir();
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "save path create error!");
            onFailed(SCREEN_RECORDER_ERROR_INIT, "save path create error!");
            mMediaProjection.stop();
            return false;
        }
        // 获取当前设备窗口宽度和高度
        WindowMetrics windowMetrics = WindowMetricsCalculator.getOrCreate().computeMaximumWindowMetrics(_context);
        int displayWidth = windowMetrics.getBounds().width();
        int displayHeight = windowMetrics.getBounds().height();

        mediaRecorder = new MediaRecorder();
        // `MediaRecorder` needs sources set before the output format, encoders and encoding
        // parameters after it, and `prepare` last; reordering these calls throws
        // `IllegalStateException`.
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        if (audio != null) mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setVideoFrameRate(video.framerate);
        mediaRecorder.setVideoEncodingBitRate(video.bitrate);
        if(video.codecProfileLevel != null) mediaRecorder.setVideoEncodingProfileLevel(video.codecProfileLevel.profile,video.codecProfileLevel.level);

        if (audio != null) {
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setAudioEncodingBitRate(audio.bitRate);
            mediaRecorder.setAudioSamplingRate(audio.sampleRate);
            mediaRecorder.setAudioChannels(audio.channelCount);
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US);
        // The name is a fixed prefix plus a `yyyyMMdd-HHmmss` timestamp; formatting with
        // `Locale.US` keeps the digits ASCII on any device locale.
        final File file = new File(dir, "开心消消乐闯关录像-" + dateFormat.format(new Date()) + ".mp4");
        mediaRecorder.setOutputFile(file);
        mediaRecorder.setVideoSize(displayWidth, displayHeight);
        mediaRecorder.prepare();
        // Created after `prepare` because the recorder's input surface exists only once it is
        // prepared; the display renders the projection into that surface at the activity's
        // density.
        final VirtualDisplay virtualDisplay = mMediaProjection.createVirtualDisplay("XXL-ScreenRecording",
                displayWidth, displayHeight, _context.getResources().getConfiguration().densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, mediaRecorder.getSurface(), null, null);//创建虚拟显示
        recordCallback = new IEventCallback(){

            @Override
            public void onEvent(String name, Object value) {
                // Fires once, from stopMediaRecorder or as "cancel" on a failed start; release
                // and stop errors are only logged so the file scan still happens.
                if (name.equals("stop") || name.equals("cancel")) {
                    try {
                        virtualDisplay.release();
                        mMediaProjection.stop();
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                    }
                    if (name.equals("cancel")) {
                        return;
                    }
                    // The success message uses the path reported by the scanner, so a successful
                    // run is reported only after the scan completes.
                    MediaScannerConnection.scanFile(_context, new String[]{file.getAbsolutePath()}, new String[]{video.mimeType}, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String s, Uri uri) {
                            onSuccess("stop:" + s);
                        }
                    });
                }
            }
        };
        // Because `mediaRecorder` is now set, this goes to `startMediaRecorder()` rather than the
        // `ScreenRecorderImpl` path.
        startRecorder();
        return true;
    }

    private void startMediaRecorder() {
        if (mediaRecorder != null) {
            try {
                mediaRecorder.start();
                onStartRecordSuccess("start:");
            }
            catch(Exception e) {
                e.printStackTrace();
                onFailed(SCREEN_RECORDER_ERROR_INIT, e.getLocalizedMessage());
                // The hook is taken out before `stopRecorder`, so `stopMediaRecorder` does not
                // fire "stop", which would scan the file and report success. Firing "cancel"
                // afterwards still releases the display and the projection.
                IEventCallback cb = recordCallback;
                recordCallback = null;
                stopRecorder();
                if (cb != null) {
                    cb.onEvent("cancel", null);
                }
            }
        }
    }

    private void stopMediaRecorder() {
        if (mediaRecorder != null) {
            try {
                // A stop failure is only logged, so `release`, the service stop and the "stop"
                // hook always run.
                mediaRecorder.stop();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            mediaRecorder.release();
            mediaRecorder = null;

            _context.stopService(new Intent(_context, ScreenRecorderService.class));
            if (recordCallback != null) {
                recordCallback.onEvent("stop", null);
                recordCallback = null;
            }
        }
    }

    /**
     * 开始录屏
     * 
     * @param mediaProjection
     */
    public boolean startRecorder(MediaProjection mediaProjection) {
        VideoEncodeConfig video = mVideoEncodeConfig;
        AudioEncodeConfig audio = mAudioEncodeConfig;
        if (video == null) {
            onFailed(SCREEN_RECORDER_ERROR_INIT, "video config is null");
            mediaProjection.stop();
            return false;
        }

        // Unfortunately for now, we cannot confirm if hasPermissions().
        if (!hasPermissions() || mRecordAudio == false) {
            audio = null;
        }

        File dir = getSavingDir();
        if (!dir.exists() && !dir.mkdirs()) {
            // Like the other failure path, this also stops the projection.
            cancelRecorder();
            mediaProjection.stop();

            onFailed(SCREEN_RECORDER_ERROR_INIT, "save path create error!");
            return false;
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US);
        // The name includes the configured size; for example, 720x1280 ends the name with
        // "-720x1280.mp4".
        final File file = new File(dir, "开心消消乐闯关录像-" + dateFormat.format(new Date()) + "-"
                + video.width + "x" + video.height + ".mp4");
        try {
            // `mRecorder` is assigned before `startRecorder`, which uses it only while
            // `mediaRecorder` is null.
            mRecorder = newRecorder(mediaProjection, video, audio, file);
            startRecorder();

            return true;
        }
        catch (Exception e) {
            onFailed(SCREEN_RECORDER_ERROR_INIT, e.getLocalizedMessage());
            mediaProjection.stop();
        }

        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_MEDIA_PROJECTION) {

            // Android 10 and later require media projection to run inside a foreground service, so
            // the result code and data go to `ScreenRecorderService` instead of building the
            // projection here.
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // for android 10
                if(resultCode == Activity.RESULT_CANCELED) {
                    onFailed(SCREEN_RECORDER_ERROR_INIT, "user cancel");
                }
                else {
                    // start service for MediaProjection
                    Intent intent = new Intent(_context, ScreenRecorderService.class);
                    intent.putExtra("code", resultCode);
                    intent.putExtra("data", data);
                    _context.startForegroundService(intent);
                }
            }
            else {
                // `getMediaProjection` returns null when the result is not OK, so on older
                // versions the null check also covers the user cancelling.
                MediaProjection mediaProjection = mMediaProjectionManager.getMediaProjection(resultCode,
                        data);
                if (mediaProjection == null) {
                    onFailed(SCREEN_RECORDER_ERROR_INIT, "media projection is null");
                    return;
                }

                startRecorder(mediaProjection);
            }
        }
    }

    private void runOnUiThread(Runnable runnable) {
        _context.runOnUiThread(runnable);
    }

    /**
     * 存视频的信息到媒体表
     * @param file
     * @param timeMillis
     * @return
     */
    private ContentValues getVideoContentValues(File file, long timeMillis)
    {
        // Uses literal `MediaStore` column names; the same `timeMillis` fills the taken, modified
        // and added dates.
        ContentValues values = new ContentValues();
        values.put("title", file.getName());
        values.put("_display_name", file.getName());
        // Stored as video/mp4, matching the .mp4 files written.
        values.put("mime_type", "video/mp4");
        values.put("datetaken", Long.valueOf(timeMillis));
        values.put("date_modified", Long.valueOf(timeMillis));
        values.put("date_added", Long.valueOf(timeMillis));
        values.put("_data", file.getAbsolutePath());
        values.put("_size", Long.valueOf(file.length()));
        return values;
    }

    /**
     * 将录像文件添加到在媒体库中便于在其他地方找到
     * @param file
     */
    private void exportVideoToMediaStore(File file) {
        // Insert failures are only logged, and the scan broadcast below is sent either way.
        ContentResolver localContentResolver;
        try {
            Log.d(TAG, "save file:" + file.getAbsolutePath() + "," + file.length());
            localContentResolver = _context.getContentResolver();
            ContentValues values = getVideoContentValues(file, System.currentTimeMillis());
            localContentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            Log.d("SR001", "inserted");
        }
        catch (Exception e) {
            Log.d("SR001", "error inserted" + e.getMessage());
        }

        _context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE").setData(Uri.fromFile(file)));
    }

    /**
     * 创建录屏对象
     * 
     * @param video 视频编码参数
     * @param audio 音频编码参数
     * @param file 存储的文件
     * @return
     */
    private ScreenRecorderImpl newRecorder(MediaProjection mediaProjection, VideoEncodeConfig video,
            AudioEncodeConfig audio, final File file) {
        final ScreenRecorderImpl r = new ScreenRecorderImpl(video, audio,
                1, mediaProjection, file.getAbsolutePath());
        r.setCallback(new ScreenRecorderImpl.Callback() {
            long startTime = 0;

            @Override
            public void onStop(Throwable error) {
                // Stopping is posted to the UI thread; the second `stopRecorder` after
                // `stopRecord` finds `mRecorder` null and does nothing.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopRecorder();
                    }
                });

                // On error the partial file is deleted and `SCREEN_RECORDER_ERROR_REC` is
                // reported; otherwise the file is added to the media library before "stop:path" is
                // reported.
                if (error != null) {
                	onFailed(SCREEN_RECORDER_ERROR_REC, error.getLocalizedMessage());
                    
                    file.delete();
                }
                else {

                    exportVideoToMediaStore(file);

                    onSuccess("stop:" + file.getAbsolutePath());
                }
            }

            @Override
            public void onStart() {
                onStartRecordSuccess("start:");
            }

            @Override
            public void onRecording(long presentationTimeUs) {
                if (startTime <= 0) {
                    startTime = presentationTimeUs;
                }
                long time = (presentationTimeUs - startTime) / 1000;
            }
        });

        return r;
    }

    /**
     * Prefers the `MediaRecorder` session when one exists; with neither back end present it does
     * nothing.
     */
    private void startRecorder() {
        if (mediaRecorder != null) {
            startMediaRecorder();

            return;
        }

        ScreenRecorderImpl rec = mRecorder;
        if (rec == null) {
            return;
        }

        rec.start();
    }

    /**
     * Clearing `mRecorder` after `quit` makes repeated calls no-ops.
     */
    private void stopRecorder() {
        if (mediaRecorder != null) {
            stopMediaRecorder();

            return;
        }

        if (mRecorder != null) {
            mRecorder.quit();
        }
        mRecorder = null;
    }

    /**
     * Behaves like `stopRecorder` for either back end, and does nothing when neither is active.
     */
    private void cancelRecorder() {
        if (mediaRecorder != null) {
            stopMediaRecorder();

            return;
        }

        if (mRecorder == null) {
            return;
        }
        stopRecorder();
    }

    /**
     * Uses the main activity's app-specific external Movies directory, re-wrapped as a new `File`
     * from its absolute path.
     */
    private static File getSavingDir() {
        File externalFilesDir = MainActivityHolder.ACTIVITY.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        return new File(externalFilesDir.getAbsolutePath());
    }

    private ScreenRecorderImpl mRecorder;

    /**
     * Always true, so the `!hasPermissions()` checks never remove the audio config.
     */
    private boolean hasPermissions() {
        return true;
    }

    private void requestPermissions() {
    }
}
