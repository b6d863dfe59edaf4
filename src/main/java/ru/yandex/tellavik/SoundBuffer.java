package ru.yandex.tellavik;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Decoded sound: the data and its layout. Both are null in the empty buffer.
 */
public final class SoundBuffer {

    @Nullable
    private final byte[] data;
    @Nullable
    private final SoundInfo soundInfo;

    public SoundBuffer(@Nullable byte[] data, @Nullable SoundInfo soundInfo) {
        this.data = data;
        this.soundInfo = soundInfo;
    }

    @Nullable
    public byte[] getData() {
        return data;
    }

    @Nullable
    public SoundInfo getSoundInfo() {
        return soundInfo;
    }

    /**
     * Length of the PCM data in milliseconds; 0 for an empty buffer or one with no sound info.
     */
    public static long calculateDurationMs(@NonNull SoundBuffer buffer) {
        final SoundInfo info = buffer.soundInfo;
        if (info == null || buffer.data == null) {
            return 0L;
        }
        final long bytesPerSecond = (long) info.getSampleRate() * info.getChannelCount() * info.getSampleSize();
        if (bytesPerSecond <= 0) {
            return 0L;
        }
        return buffer.data.length * 1000L / bytesPerSecond;
    }
}
