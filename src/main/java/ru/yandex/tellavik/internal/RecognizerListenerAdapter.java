/*
 * Forwards engine events to one RecognizerListener and adds, as the first argument, the Recognizer
 * they concern. The recognizer is held only weakly, so each callback first resolves the reference
 * and silently drops the event once the recognizer has been collected. The listener is held
 * strongly. Each method maps one engine event to the listener method of the same meaning and
 * passes any extra arguments through unchanged.
 */
package ru.yandex.tellavik.internal;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import ru.yandex.tellavik.Error;
import ru.yandex.tellavik.Recognition;
import ru.yandex.tellavik.Recognizer;
import ru.yandex.tellavik.RecognizerListener;
import ru.yandex.tellavik.Track;

/**
 * Hands an engine's callbacks to the app's listener together with the recognizer they belong to.
 * Once that recognizer is gone, the callbacks are dropped.
 */
public class RecognizerListenerAdapter {

    @NonNull
    private final RecognizerListener listener;
    /**
     * Weak, so this adapter does not keep the recognizer alive; after collection get() returns
     * null and every callback here becomes a no-op.
     */
    @NonNull
    private final WeakReference<Recognizer> recognizerRef;

    public RecognizerListenerAdapter(@NonNull RecognizerListener listener, @NonNull WeakReference<Recognizer> recognizerRef) {
        this.listener = listener;
        this.recognizerRef = recognizerRef;
    }

    public void onRecognizerPrepared() {
        // Read into a local once, so the null check and the call see the same object even if
        // collection happens between them.
        final Recognizer recognizer = recognizerRef.get();
        if (recognizer != null) listener.onPrepared(recognizer);
    }

    public void onRecordingStarted() {
        final Recognizer recognizer = recognizerRef.get();
        if (recognizer != null) listener.onRecordingStarted(recognizer);
    }

    public void onRecordingDone() {
        final Recognizer recognizer = recognizerRef.get();
        if (recognizer != null) listener.onRecordingDone(recognizer);
    }

    public void onSpeechStarted() {
        final Recognizer recognizer = recognizerRef.get();
        if (recognizer != null) listener.onSpeechStarted(recognizer);
    }

    public void onSpeechEnded() {
        final Recognizer recognizer = recognizerRef.get();
        if (recognizer != null) listener.onSpeechEnded(recognizer);
    }

    public void onPowerUpdate(float power) {
        final Recognizer recognizer = recognizerRef.get();
        if (recognizer != null) listener.onPowerUpdate(recognizer, power);
    }

    public void onFinalResult(@NonNull Recognition recognition, boolean last) {
        final Recognizer recognizer = recognizerRef.get();
        if (recognizer != null) listener.onFinalResult(recognizer, recognition, last);
    }

    public void onMusicResult(@NonNull Track track) {
        final Recognizer recognizer = recognizerRef.get();
        if (recognizer != null) listener.onMusicResult(recognizer, track);
    }

    public void onError(@NonNull Error error) {
        final Recognizer recognizer = recognizerRef.get();
        if (recognizer != null) listener.onError(recognizer, error);
    }
}
