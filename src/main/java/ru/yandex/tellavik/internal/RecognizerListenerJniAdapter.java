/*
 * Adds no behaviour of its own: it hands the listener and the weak recognizer reference to
 * RecognizerListenerAdapter, so its callbacks forward or drop events exactly as the parent's do.
 */
package ru.yandex.tellavik.internal;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import ru.yandex.tellavik.Recognizer;
import ru.yandex.tellavik.RecognizerListener;

/**
 * The listener adapter that the engine's recognizer calls back.
 */
public class RecognizerListenerJniAdapter extends RecognizerListenerAdapter {

    public RecognizerListenerJniAdapter(@NonNull RecognizerListener listener, @NonNull WeakReference<Recognizer> recognizerRef) {
        super(listener, recognizerRef);
    }
}
