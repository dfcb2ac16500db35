package com.misarel.android.audio_mixer.remix;

import java.nio.ShortBuffer;

/**
 * An interface for remixing raw audio data in this engine.
 * 在MediaCodec公开的混音、采用等接口的基础上抽象。
 */
public interface AudioRemixer {

    /**
     * Shared instances created once with the interface. DefaultAudioRemixer picks among these
     * three by comparing channel counts, so any remixer used this way is shared by every caller.
     */
    AudioRemixer DOWNMIX = new DownMixAudioRemixer();
    AudioRemixer UPMIX = new UpMixAudioRemixer();
    /**
     * Used when input and output channel counts are equal. The size contract above still applies:
     * output size follows from in.remaining(), inputChannelCount and outputChannelCount, and a
     * trailing partial frame is not read.
     */
    AudioRemixer PASSTHROUGH = new PassThroughAudioRemixer();

    /**
     * Remix (i.e. downmix or upmix) the input short buffer to the output short buffer.
     * Implementations should adhere to the following constraints:
     *   <ul>
     *     <li>
     *       The number of bytes written to out must be (in.remaining() / inputChannelCount) *
     *       outputChannelCount.
     *     </li>
     *     <li>The position of both buffers should be incremented by the number of bytes read.</li>
     *     <li>
     *       The number of bytes read should be in.remaining() - (in.remaining() % inputChannelCount)
     *       (i.e. partial audio frames should not be processed).
     *     </li>
     *   </ul>
     *
     * @param in {@link ShortBuffer} containing the input
     *           data in its range [position, limit).
     * @param inputChannelCount the number of channels in the input data.
     * @param out {@link ShortBuffer} to fill with output data in its
     *            range [position, limit).
     *
     * @param outputChannelCount the number of channels in the output data.
     */
    void remix(ShortBuffer in, int inputChannelCount, ShortBuffer out, int outputChannelCount);
    /**
     * Returns the size in bytes required in the output buffer to remix remixInputSize bytes from
     * the input buffer. Assumes that the entire input buffer will be remixed.
     *
     * Different implementations of AudioRemixer may need different amounts of space, so clients
     * are strongly encouraged to call this method every time before remix is called, and resize the
     * output buffer if necessary.
     *
     * @param remixInputSize the number of bytes to remix assuming the entire buffer is filled
     *                       (for sparse buffers, i.e. ones with large regions of 0s, a smaller
     *                       remix output size can be used).
     * @param inputChannelCount the number of channels in the input data.
     * @param outputChannelCount the number of channels in the output data.
     */
    int getRemixedSize(int remixInputSize, int inputChannelCount, int outputChannelCount);
}
