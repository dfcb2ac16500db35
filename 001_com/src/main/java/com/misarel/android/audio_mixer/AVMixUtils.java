/*
 * Muxes the video track of one media file with an audio track into a new MPEG-4 file, using
 * MediaExtractor to read samples and MediaMuxer to write them. When more than one audio path is
 * given, mixVideoAudio first reads each file's duration, builds Input records and passes them to
 * an AudioMixer that writes one AAC file into the cache directory. When that mixer finishes,
 * combineMedias muxes this file with the video and then deletes it. Paths containing "apk:/" are
 * opened as bundled assets through AssetFileDescriptors, and other paths go to the media APIs
 * unchanged. Results reach the caller's InvokeCallback through the activity's runOnGLThread.
 */
package com.misarel.android.audio_mixer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.util.Log;

import com.misarel.android.BaseActivity;
import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.audio_mixer.input.BlankAudioInput;
import com.misarel.android.audio_mixer.input.GeneralAudioInput;
import com.misarel.android.audio_mixer.input.Input;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class AVMixUtils {
    private static final String TAG = "AVMixUtils";
    /**
     * Computed once, when the class is initialized, so MainActivityHolder.ACTIVITY must already be
     * set before any use of this class; every mixing run writes to and deletes this same file.
     */
    private static final String mMixedTempAudioPath = MainActivityHolder.ACTIVITY.getCacheDir().getAbsolutePath() + "/audio_mixer_output_temp.aac";

    private final BaseActivity mActivity;
    /**
     * Kept in fields so the mixer's asynchronous onSuccess can read them; each call to
     * mixVideoAudio overwrites both.
     */
    private String mVideoFilePath;
    private String mOutVideoFilePath;

    private AudioManager mAudioManager;

    public AVMixUtils(final BaseActivity activity) {
        mActivity = activity;
        mAudioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * The instance is created on the first getInstance call, and JVM class initialization
     * guarantees that this happens only once.
     */
    private static final class InstanceHolder {
        static final AVMixUtils instance = new AVMixUtils(MainActivityHolder.ACTIVITY);
    }

    public static AVMixUtils getInstance() {
        return InstanceHolder.instance;
    }

    public interface AVMixCallback extends InvokeCallback {
        void onProgress(int progress);
    }

    /**
     * Drops the first five characters and opens the rest as an asset, so "apk:/music/a.mp3" opens
     * asset "music/a.mp3". Returns null for any other path, and callers then use the path
     * directly. The caller owns the returned descriptor and must close it.
     */
    private AssetFileDescriptor getFileFd(String rawResourceUrl) throws IOException {
        final String prefix = "apk:/";
        if (rawResourceUrl.contains(prefix)) {
            final String assetFile = rawResourceUrl.substring(prefix.length());
            return mActivity.getAssets().openFd(assetFile);
        }
        return null;
    }

    /**
     * An asset can sit inside the APK, so the offset and length are passed along with the
     * descriptor, which is closed once setDataSource returns or throws.
     */
    private void setExtractorDataSource(MediaExtractor extractor, String resourceUrl) throws IOException {
        AssetFileDescriptor assetFd = getFileFd(resourceUrl);
        if (assetFd != null) {
            try {
                extractor.setDataSource(assetFd.getFileDescriptor(), assetFd.getStartOffset(), assetFd.getLength());
            } finally {
                assetFd.close();
            }
        } else {
            extractor.setDataSource(resourceUrl);
        }
    }

    /**
     * Returns the music-stream volume as a fraction, e.g. level 7 of a maximum of 15 gives about
     * 0.467, or 1.0 when no AudioManager was obtained.
     */
    public float getSystemVolume() {
        return mAudioManager != null ? (float) mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                / mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 1.0f;
    }

    /**
     * audioVolumes must be at least as long as audioFilePaths and hold float strings. With exactly
     * one path, that audio is copied unchanged and its volume is ignored. An empty array fails at
     * audioFilePaths[0].
     */
    public void mixVideoAudio(String videoFilePath, String[] audioFilePaths, String[] audioVolumes, String outputFile,
                              final long outVideoDuration, final InvokeCallback callback) throws IOException {
        Log.e(TAG, "mixVideoAudio");
        mVideoFilePath = videoFilePath;
        mOutVideoFilePath = outputFile;

        if (audioFilePaths.length > 1) {

            Log.d(TAG, "more then one audio file, should mix audio first");
            List<Input> inputs = new ArrayList<>();

            for (int i = 0; i < audioFilePaths.length; i++) {
                String audioFilePath = audioFilePaths[i];
                String audioVolume = audioVolumes[i];

                MediaMetadataRetriever mmr = new MediaMetadataRetriever();

                long durationUs;
                try {
                    AssetFileDescriptor assetFd = getFileFd(audioFilePath);
                    if (assetFd != null) {
                        try {
                            mmr.setDataSource(assetFd.getFileDescriptor(), assetFd.getStartOffset(), assetFd.getLength());
                        } finally {
                            assetFd.close();
                        }
                    } else {
                        mmr.setDataSource(audioFilePath);
                    }
                    // 时长要用micro-second为单位
                    durationUs = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000L;
                } finally {
                    // Released in finally so the retriever is freed even when reading or parsing
                    // fails.
                    mmr.release();
                }

                // Only path, duration and volume are set; the start offset, start time and end
                // time keep the values Input gives them, which startAudioMixing then reads.
                Input input = new Input();
                input.path = audioFilePath;
                input.durationUs = durationUs;
                input.volume = Float.parseFloat(audioVolume);
                inputs.add(input);
            }

            startAudioMixing(inputs, outVideoDuration, new AVMixCallback() {

                @Override
                public void onSuccess(Object result) {
                    File mixedTempAudioFile = new File(mMixedTempAudioPath);
                    if (mixedTempAudioFile.exists()) {
                        // combineMedias runs synchronously on the thread that delivers onEnd, so
                        // the temp file has been fully read before the delete below. An audio
                        // start of 0 aligns the mixed audio with the start of the video.
                        combineMedias(mVideoFilePath, outVideoDuration, mMixedTempAudioPath, 0, mOutVideoFilePath, callback);

                        boolean result1 = mixedTempAudioFile.delete();
                        if (!result1) {
                            Log.e(TAG, "mMixedTempAudio delete failed !!!");
                        }
                    } else {
                        // A missing temp file is reported with code -1, while errors raised by the
                        // mixer itself are reported with code -2.
                        if (callback != null) {
                            mActivity.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onError(-1, "mixed audio fail");
                                }
                            });
                        }
                        Log.e(TAG, "mixed audio file not exist !!!");
                    }
                }

                @Override
                public void onError(int ErrorCode, String extra) {
                    Log.e(TAG, "mixed audio error");
                    if (callback != null) {
                        mActivity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(-2, "mixed audio error");
                            }
                        });
                    }
                }

                @Override
                public void onCancel() {
                    // Cancellation is only logged; the caller's callback is not notified.
                    Log.e(TAG, "mixed audio cancelled");
                }

                @Override
                public void onProgress(final int progress) {
                    // Percentages reach the caller as an Integer passed to onSuccess, ahead of the
                    // final onSuccess("OK") from combineMedias.
                    if (callback != null) {
                        mActivity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(progress);
                            }
                        });
                    }
                }
            });
        } else {
            combineMedias(videoFilePath, outVideoDuration, audioFilePaths[0], 0, outputFile, callback);
        }
    }

    /**
     * outVideoDuration and audioStartTime are in milliseconds, and a value of 0 or less for
     * outVideoDuration keeps the whole video. All video samples are written first, then the audio
     * samples. An existing output file is deleted before the muxer creates a new one.
     */
    public void combineMedias(String videoFilePath, long outVideoDuration, String audioFilePath, long audioStartTime, String outputFile,
                              final InvokeCallback callback) {
        Log.d(TAG, "sourceAudioPath is " + audioFilePath);
        File outFile = new File(outputFile);
        if (outFile.exists()) {
            boolean result = outFile.delete();
            if (result) {
                Log.d(TAG, "delete old file success");
            } else {
                Log.e(TAG, "delete old file failed");
            }
        }

        // Converts milliseconds to microseconds to match sample times, e.g. 1500 becomes
        // 1,500,000.
        audioStartTime = audioStartTime * 1000;
        MediaMuxer muxer = null;
        MediaExtractor audioExtractor = new MediaExtractor();
        MediaExtractor videoExtractor = new MediaExtractor();

        try {
            muxer = new MediaMuxer(outFile.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            //handle video
            setExtractorDataSource(videoExtractor, videoFilePath);
            int vTrackIndex = -1;
            int vBufferSize = 0;
            int vFrameRate = 0;
            int inVTrackIndex = -1;
            long vDurationUs = 0;
            int vTrackCount = videoExtractor.getTrackCount();
            // The loop does not stop at the first match, so every video track is added to the
            // muxer, and the indexes, sizes and duration kept are those of the last one.
            for (int i = 0; i < vTrackCount; i++) {
                MediaFormat format = videoExtractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("video/")) {
                    vTrackIndex = muxer.addTrack(format);
                    vBufferSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
                    vFrameRate = format.getInteger(MediaFormat.KEY_FRAME_RATE);
                    vDurationUs = format.getLong(MediaFormat.KEY_DURATION);
                    inVTrackIndex = i;
                    Log.d(TAG, "video extracted ");
                }
            }

            /**
             * handle audio
             */
            setExtractorDataSource(audioExtractor, audioFilePath);
            int aTrackIndex = -1;
            int aBufferSize = 0;
            int inATrackIndex = -1;
            for (int i = 0; i < audioExtractor.getTrackCount(); i++) {
                MediaFormat format = audioExtractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                // Only the first audio track is taken; the break stops the search there.
                if (mime.startsWith("audio/")) {
                    aTrackIndex = muxer.addTrack(format);
                    aBufferSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
                    inATrackIndex = i;
                    Log.d(TAG, "audio extracted ");
                    break;
                }
            }

            // Must come after every addTrack call, because a started muxer accepts no new tracks.
            muxer.start();

            /**
             * handle video
             */
            Log.d(TAG, "handle video， videoFrameRate is " + vFrameRate);
            Log.d(TAG, "video buffer size is " + vBufferSize);
            Log.d(TAG, "video new track index is " + vTrackIndex);

            videoExtractor.selectTrack(inVTrackIndex);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Sized from KEY_MAX_INPUT_SIZE so that any single sample fits; the buffer is reused
            // for every sample.
            ByteBuffer buffer = ByteBuffer.allocate(vBufferSize);
            while (true) {
                // A negative size marks the end of the selected track.
                int sampleSize = videoExtractor.readSampleData(buffer, 0);
                if (sampleSize < 0) {
                    videoExtractor.unselectTrack(inVTrackIndex);
                    break;
                } else {
                    // if output duration larger then 0 and presentation time of output info larger then the duration, finish video part
                    if (outVideoDuration > 0) {
                        // vRate is one frame's length in µs, e.g. 30 fps gives 33,333. info still
                        // holds the previously written sample's time (0 before the first), so with
                        // outVideoDuration 2000 the loop stops once that time plus 33,333 exceeds
                        // 2,000,000. vDurationUs then caps the audio below. A frame rate of 0
                        // throws ArithmeticException here.
                        int vRate = 1000000 / vFrameRate;
                        if ((info.presentationTimeUs + vRate) > outVideoDuration * 1000) {
                            videoExtractor.unselectTrack(inVTrackIndex);
                            vDurationUs = info.presentationTimeUs;
                            break;
                        }
                    }

                    // The sample's own time and flags are copied so that key frames keep their
                    // sync flag in the output.
                    long presentationTimeUs = videoExtractor.getSampleTime();
                    info.size = sampleSize;
                    info.offset = 0;
                    info.flags = videoExtractor.getSampleFlags();
                    info.presentationTimeUs = presentationTimeUs;
                    muxer.writeSampleData(vTrackIndex, buffer, info);
                    videoExtractor.advance();
                }
            }

            /**
             * handle audio
             */
            Log.d(TAG, "handle audio ");
            Log.d(TAG, "audio buffer size is " + aBufferSize);
            Log.d(TAG, "audio new track index is " + aTrackIndex);

            audioExtractor.selectTrack(inATrackIndex);
            MediaCodec.BufferInfo audioInfo = new MediaCodec.BufferInfo();
            ByteBuffer audioBuffer = ByteBuffer.allocate(aBufferSize);
            while (true) {
                int sampleSize = audioExtractor.readSampleData(audioBuffer, 0);
                if (sampleSize < 0) {
                    audioExtractor.unselectTrack(inATrackIndex);
                    break;
                } else {
                    long presentationTimeUs = audioExtractor.getSampleTime();

                    // Samples before the requested start are skipped without being written.
                    if (presentationTimeUs < audioStartTime) {
                        audioExtractor.advance();
                        continue;
                    }

                    // Audio stops once it runs past the video's length. With a start of 1,000,000
                    // and vDurationUs 5,000,000, samples stamped from 1,000,000 to 6,000,000 are
                    // written.
                    if (presentationTimeUs > (audioStartTime + vDurationUs)) {
                        break;
                    }

                    audioInfo.size = sampleSize;
                    audioInfo.offset = 0;
                    audioInfo.flags = audioExtractor.getSampleFlags();
                    // Shifts times so the first kept sample lands near zero; in the example above,
                    // the written times run from 0 to 5,000,000.
                    audioInfo.presentationTimeUs = presentationTimeUs - audioStartTime;
                    muxer.writeSampleData(aTrackIndex, audioBuffer, audioInfo);
                    audioExtractor.advance();
                }
            }

            // Stopping completes the MP4 file, and only after that is success posted to the
            // caller.
            muxer.stop();
            Log.d(TAG, "muxer end");
            if (callback != null) {
                mActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess("OK");
                    }
                });
            }
        } catch (IOException e) {
            Log.e(TAG, "combineTwoVideos: ", e);
            if (callback != null) {
                mActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(-1, e.getMessage());
                    }
                });
            }
        } finally {
            // Runs on every exit path, so both extractors and any created muxer are always
            // released.
            audioExtractor.release();
            videoExtractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
    }

    /**
     * Holds the mixer of the most recent run; each startAudioMixing call replaces it.
     */
    private AudioMixer audioMixer = null;

    /**
     * Builds one mixer source per input: an input with a path becomes a GeneralAudioInput with its
     * offset, time range and volume, and one without a path becomes five seconds (5,000,000 µs) of
     * blank audio. Setup failures call callback.onError(-2) directly on the current thread, not
     * through runOnGLThread.
     */
    public void startAudioMixing(List<Input> audioInputs, final long exportDuration, final AVMixCallback callback) {
        Log.d(TAG, "start mix audio files");

        // Asset descriptors are collected so that all of them are closed together on both the
        // failure path and the normal path.
        List<AssetFileDescriptor> assetFds = new ArrayList<>();
        try {
            audioMixer = null;
            audioMixer = new AudioMixer(mMixedTempAudioPath);
            audioMixer.setExpectDuration(exportDuration);

            for (Input input : audioInputs) {
                if (input.path != null) {
                    Log.d(TAG, "generate general audio, path is " + input.path);
                    Log.d(TAG, "durationUs is " + input.durationUs);

                    GeneralAudioInput audioInput = null;
                    AssetFileDescriptor assetFd = getFileFd(input.path);
                    if (assetFd != null) {
                        assetFds.add(assetFd);
                        GeneralAudioInput generalAudioInput = new GeneralAudioInput(assetFd.getFileDescriptor(),
                                assetFd.getStartOffset(), assetFd.getLength());
                        audioInput = generalAudioInput;
                    } else {
                        GeneralAudioInput generalAudioInput = new GeneralAudioInput(input.path);
                        audioInput = generalAudioInput;
                    }
                    audioInput.setStartOffsetUs(input.startOffsetUs);
                    audioInput.setStartTimeUs(input.startTimeUs);
                    // A positive endTimeUs wins; otherwise the end is the start plus the duration,
                    // e.g. start 0 and duration 3,000,000 give an end of 3,000,000.
                    if (input.endTimeUs > 0) {
                        audioInput.setEndTimeUs(input.endTimeUs);
                    } else {
                        audioInput.setEndTimeUs(input.startTimeUs + input.durationUs);
                    }

                    audioInput.setVolume(input.volume);
                    audioMixer.addDataSource(audioInput);
                } else {
                    Log.d(TAG, "generate blank audio");
                    BlankAudioInput blankAudio = new BlankAudioInput(5000000L);
                    audioMixer.addDataSource(blankAudio);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(-2, e.getMessage());
            if (audioMixer != null) {
                audioMixer.release();
            }
            closeAll(assetFds);
            return;
        }

        audioMixer.setMixingType(AudioMixer.MixingType.PARALLEL);
        audioMixer.setProcessingListener(new AudioMixer.ProcessingListener() {
            @Override
            public void onProgress(double progress) {
                // The fraction is truncated to a percentage, e.g. 0.457 becomes 45.
                callback.onProgress((int) (progress * 100));
            }

            @Override
            public void onEnd() {
                Log.d(TAG, "mix audio success!!!");
                // The result is null; mixVideoAudio's listener checks that the temp file exists
                // rather than reading this value.
                callback.onSuccess(null);
            }
        });
        try {
            Log.d(TAG, "start mixing audio ...");
            audioMixer.start();
            Log.d(TAG, "start mixing audio processAsync ");
            audioMixer.processAsync();
        } catch (IOException e) {
            // A failure to start is released here and reported through the callback.
            audioMixer.release();
            callback.onError(-2, e.getMessage());
        } finally {
            // The inputs' extractors hold their own copies of the descriptors once started.
            closeAll(assetFds);
        }
    }

    /**
     * Each close failure is caught and printed so that one bad descriptor does not stop the others
     * from being closed.
     */
    private static void closeAll(List<AssetFileDescriptor> assetFds) {
        for (AssetFileDescriptor assetFd : assetFds) {
            try {
                assetFd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
