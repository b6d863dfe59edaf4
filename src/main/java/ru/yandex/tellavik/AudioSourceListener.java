package ru.yandex.tellavik;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

/**
 * Audio source listener.
 */
public interface AudioSourceListener {
    /**
     * Audio source has been started.
     *
     * @param source Audio source.
     */
    void onAudioSourceStarted(
            @NonNull AudioSource source);

    /**
     * Audio source has been stopped.
     *
     * @param source Audio source.
     */
    void onAudioSourceStopped(
            @NonNull AudioSource source);

    /**
     * New data is available.
     *
     * @param source Audio source.
     * @param buffer Audio data portion.
     *
     * @throws Exception If processing the buffer fails.
     */
    void onAudioSourceData(
            @NonNull AudioSource source,
            @NonNull ByteBuffer buffer) throws Exception;

    /**
     * An error has occurred in the audio source.
     *
     * @param source Audio source.
     * @param error Error.
     */
    void onAudioSourceError(
            @NonNull AudioSource source,
            @NonNull Error error);

}
