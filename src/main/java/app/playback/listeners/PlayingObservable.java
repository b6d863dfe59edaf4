/*
 * Backs PlayingStateTracker's playing flag as a Kotlin observable property. After each set, it
 * compares the old and new values, may ask the tracker's callback to sync, and refreshes the
 * tracker's stored playback id.
 */
package app.playback.listeners;

import com.yandex.music.sdk.playback.PlaybackId;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class PlayingObservable extends ObservableProperty {

    public final PlayingStateTracker tracker;

    public PlayingObservable(Object initialValue, PlayingStateTracker tracker) {
        super(initialValue);
        this.tracker = tracker;
    }

    // Saves when playback resumes within the same playback id.
    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Both values must be Booleans. They are unboxed here, and a null would throw.
        boolean isPlaying = (Boolean) newValue;
        boolean wasPlaying = (Boolean) oldValue;
        PlaybackId playbackId = tracker.playbackFacade.getActivePlaybackId();
        // Only a false-to-true transition can fire the callback. A repeated true is ignored,
        // because setValue reaches afterChange even when the value is equal.
        if (!wasPlaying && isPlaying) {
            if (Intrinsics.areEqual(tracker.lastPlaybackId, playbackId)) {
                tracker.callback.onWantSync("play", true);
            }
        }
        // The id is refreshed only while playing. After a pause, the stored id is still the one
        // from the last moment of playback.
        if (isPlaying) {
            tracker.lastPlaybackId = playbackId;
        }
    }
}
