/*
 * Sits between the engine's callbacks and the app's PhraseSpotterListener. Each callback looks up
 * the spotter and the listener and forwards only when both are present; otherwise the event is
 * dropped. The spotter is held weakly, so this adapter does not keep it from being collected.
 */
package ru.yandex.tellavik.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import ru.yandex.tellavik.Error;
import ru.yandex.tellavik.PhraseSpotter;
import ru.yandex.tellavik.PhraseSpotterListener;

/**
 * Hands the engine's spotter callbacks to the app's listener with the spotter they belong to,
 * until destroy or until that spotter is gone.
 */
public class PhraseSpotterListenerJniAdapter {

    @Nullable
    private PhraseSpotterListener listener;
    @NonNull
    private final WeakReference<PhraseSpotter> spotterRef;

    public PhraseSpotterListenerJniAdapter(@NonNull PhraseSpotterListener listener, @NonNull WeakReference<PhraseSpotter> spotterRef) {
        this.listener = listener;
        this.spotterRef = spotterRef;
    }

    public void onPhraseSpotterStarted() {
        // Both are read into locals once, so a destroy between the check and the call cannot null
        // the listener in the middle.
        final PhraseSpotter spotter = spotterRef.get();
        final PhraseSpotterListener current = listener;
        if (spotter != null && current != null) current.onStarted(spotter);
    }

    public void onPhraseSpotted(@NonNull String phrase, int phraseId) {
        final PhraseSpotter spotter = spotterRef.get();
        final PhraseSpotterListener current = listener;
        if (spotter != null && current != null) current.onPhraseSpotted(spotter, phrase, phraseId);
    }

    public void onPhraseSpotterError(@NonNull Error error) {
        final PhraseSpotter spotter = spotterRef.get();
        final PhraseSpotterListener current = listener;
        if (spotter != null && current != null) current.onError(spotter, error);
    }

    public void destroy() {
        // Only the listener is cleared. The spotter reference stays, and the null check then drops
        // every later event.
        listener = null;
    }
}
