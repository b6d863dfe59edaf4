/*
 * Remembers the radio request currently in progress and forwards track events to that request's
 * track listener. Start, end and track callbacks each read or swap one atomic reference.
 */
package app.radio;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

import radio3.RadioClientComponents;
import radio3.RadioClientListener;

import trackevents.TrackListener;

public final class PlaybackHolder implements RadioClientListener, TrackListener {
    public final AtomicReference<RadioClientComponents.RadioRequestComponents> playbackRef = new AtomicReference<>();

    @Override
    public void onRequestStart(RadioClientComponents.RadioRequestComponents playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        this.playbackRef.set(playback);
    }

    @Override
    public void onRequestEnd(RadioClientComponents.RadioRequestComponents playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        // Clears the reference only if this request is still the current one. An older request
        // that ends after a newer one has started leaves the newer one in place.
        this.playbackRef.compareAndSet(playback, null);
    }

    @Override
    public void onTrack(String trackId) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        // When there is no current request, or it has no track listener, the track id is dropped.
        RadioClientComponents.RadioRequestComponents radioRequestComponents = this.playbackRef.get();
        if (radioRequestComponents == null) {
            return;
        }
        TrackListener trackListener = radioRequestComponents.trackListener;
        if (trackListener == null) {
            return;
        }
        trackListener.onTrack(trackId);
    }
}
