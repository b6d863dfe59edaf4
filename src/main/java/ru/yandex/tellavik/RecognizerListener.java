package ru.yandex.tellavik;

import androidx.annotation.NonNull;

/**
 * Listener for Recognizer
 */
public interface RecognizerListener {

    /**
     * Called when the recognizer has been prepared.
     */
    void onPrepared(
            @NonNull Recognizer recognizer);

    /**
     * Called when recording begins.
     */
    void onRecordingStarted(
            @NonNull Recognizer recognizer);

    /**
     * Called when recording is done.
     */
    void onRecordingDone(
            @NonNull Recognizer recognizer);

    /**
     * Called when speech has started.
     */
    void onSpeechStarted(
            @NonNull Recognizer recognizer);

    /**
     * Called when speech has ended.
     */
    void onSpeechEnded(
            @NonNull Recognizer recognizer);

    /**
     * Called when power changed.
     */
    void onPowerUpdate(
            @NonNull Recognizer recognizer,
            float value);

    /**
     * Called when recognition results are available.
     */
    void onFinalResult(
            @NonNull Recognizer recognizer,
            @NonNull Recognition recognition,
            final boolean last);

    /**
     * Called when music recognition results are available.
     */
    void onMusicResult(
            @NonNull Recognizer recognizer,
            @NonNull Track track);

    /**
     * Called when an error has occurred during recognition.
     */
    void onError(
            @NonNull Recognizer recognizer,
            @NonNull Error error);

}
