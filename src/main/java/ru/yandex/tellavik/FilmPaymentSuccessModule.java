/*
 * Declares the callbacks a listener implements to follow a recognition session. Each callback
 * receives the FilmPaymentSuccessDialogPresenter that raised it as its first argument. The events
 * cover connection (with a topic and session id), speech start, detection and end, partial and
 * final results, sound level, spotter start and result, cancellation, completion, reset, and
 * several error paths. Every error arrives as a non-null Error value. The interface itself fixes
 * no calling order among these events.
 */
package ru.yandex.tellavik;

import androidx.annotation.NonNull;

public interface FilmPaymentSuccessModule {

    /**
     * The topic and session id arrive as non-null strings alongside the source presenter.
     */
    void onConnected(@NonNull FilmPaymentSuccessDialogPresenter filmPaymentSuccessModule, @NonNull String topic, @NonNull String sessionId);

    void onRecognitionError(@NonNull FilmPaymentSuccessDialogPresenter filmPaymentSuccessModule, @NonNull Error error);

    void onVinsResponseReceived(@NonNull FilmPaymentSuccessDialogPresenter filmPaymentSuccessModule, @NonNull VinsResponse recognition);

    void onSpotterError(@NonNull FilmPaymentSuccessDialogPresenter filmPaymentSuccessModule, @NonNull Error error);

    void onSpeechStarted(@NonNull FilmPaymentSuccessDialogPresenter filmPaymentSuccessModule);

    void onSpeechEnded(@NonNull FilmPaymentSuccessDialogPresenter filmPaymentSuccessModule);

    void onRecognitionStarted(@NonNull FilmPaymentSuccessDialogPresenter filmPaymentSuccessModule);

    void onSpeechDetected(@NonNull FilmPaymentSuccessDialogPresenter filmPaymentSuccessModule, boolean hasSpeech);

    void onPartialResults(@NonNull FilmPaymentSuccessDialogPresenter filmPaymentSuccessModule, @NonNull String results);

    void onSoundLevelChanged(@NonNull FilmPaymentSuccessDialogPresenter filmPaymentSuccessModule, float normalizedVolume, boolean isSmoothed, boolean isSpeech);

    void onRecognitionCancelled(@NonNull FilmPaymentSuccessDialogPresenter filmPaymentSuccessModule);

    void onRecognitionFailed(@NonNull FilmPaymentSuccessDialogPresenter recognizer, @NonNull Error error);

    void onSpotterStarted(@NonNull FilmPaymentSuccessDialogPresenter recognizer);

    void onSpotterResult(@NonNull FilmPaymentSuccessDialogPresenter recognizer, boolean stopReason);

    void onRecognitionDone(@NonNull FilmPaymentSuccessDialogPresenter recognizer);

    /**
     * The Recognition object and the endOfUtterance flag come together in one call, so an
     * implementation sees each result and whether it ends the utterance at the same time.
     */
    void onRecognitionResult(@NonNull FilmPaymentSuccessDialogPresenter recognizer, @NonNull Recognition recognition, boolean endOfUtterance);

    void onRecognizerError(@NonNull FilmPaymentSuccessDialogPresenter recognizer, @NonNull Error error);

    void onHypothesis(@NonNull FilmPaymentSuccessDialogPresenter recognizer, @NonNull String results);

    void onRecognizerReset(@NonNull FilmPaymentSuccessDialogPresenter recognizer);
}
