/*
 * Immutable description of how sound bytes are laid out. SoundBuffer.calculateDurationMs
 * multiplies its numbers together to get bytes per second.
 */
package ru.yandex.tellavik;

import androidx.annotation.NonNull;

/**
 * Layout of sound data: format, channel count, sample rate in Hz and sample size in bytes.
 */
public final class SoundInfo {

    @NonNull
    private final SoundFormat format;
    private final int channelCount;
    private final int sampleRate;
    /**
     * Combined with the rate and the channel count, it sets the byte rate. For example, 16000 Hz
     * with 1 channel and size 2 gives 32000 bytes a second, so 64000 bytes last 2000 ms.
     */
    private final int sampleSize;

    public SoundInfo(@NonNull SoundFormat format, int channelCount, int sampleRate, int sampleSize) {
        this.format = format;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.sampleSize = sampleSize;
    }

    @NonNull
    public SoundFormat getFormat() {
        return format;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getSampleSize() {
        return sampleSize;
    }

    @NonNull
    @Override
    public String toString() {
        return "SoundInfo{format=" + format + ", channelCount=" + channelCount + ", sampleRate="
                + sampleRate + ", sampleSize=" + sampleSize + '}';
    }
}
