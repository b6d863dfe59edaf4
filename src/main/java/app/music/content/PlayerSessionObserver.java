/*
 * Holds the playback control that a session hands out and feeds lyrics state into one delegate.
 * When availability turns on, the session's control gets a fresh listener that writes lyrics
 * states into the delegate. When availability turns off, or when no control is present, the
 * previous control is stopped, the stored control and the lyrics value are cleared, and the
 * observer registers itself on the session again.
 */
package app.music.content;

import playback.control.ControlSession;
import playback.control.LyricsListener;
import playback.control.PlaybackControl;

import com.yandex.music.sdk.api.content.control.ContentControlEventListener;
import com.yandex.music.sdk.api.media.data.Track;
import com.yandex.music.sdk.api.media.data.lyrics.SyncLyrics;
import com.yandex.music.sdk.api.media.data.playable.Playable;

import java.util.Objects;

import ru.syreno.domain.music.PlayerDelegate;

/**
 * Keeps the session's current control for one delegate and mirrors lyrics events into that
 * delegate's lyrics.
 */
public final class PlayerSessionObserver implements LyricsListener {

    /**
     * This is the control that received the last listener. It is null until enabling finds a
     * control, and it becomes null again after each teardown.
     */
    public PlaybackControl control;

    public final PlayerDelegate delegate;

    /**
     * It is compared with delegate by equals. When the two differ, every availability change is
     * ignored.
     */
    public final PlayerDelegate currentDelegate;

    public final ControlSession session;

    public PlayerSessionObserver(PlayerDelegate playerDelegate, PlayerDelegate playerDelegate2, ControlSession controlSession) {
        this.delegate = playerDelegate;
        this.currentDelegate = playerDelegate2;
        this.session = controlSession;
    }

    @Override // playback.control.LyricsListener
    public void onEnabledChanged(boolean z) {
        // Only the delegate that is currently active reacts to availability changes
        if (!Objects.equals(this.delegate, this.currentDelegate)) {
            return;
        }
        // This stays null when z is false, so disabling and a session without a control both fall
        // through to the teardown below.
        PlaybackControl playbackControl = null;
        if (z) {
            playbackControl = this.session.getControl();
        }
        if (playbackControl != null) {
            // Each successful enabling builds a new listener that is bound to this delegate.
            playbackControl.addListener(new PlayableEventListener(this.delegate));
            this.control = playbackControl;
            // Returning here leaves the lyrics value untouched until the new listener reports an
            // event.
            return;
        }
        PlaybackControl playbackControl2 = this.control;
        if (playbackControl2 != null) {
            // The old control is stopped before the field is cleared, while it can still be
            // reached.
            playbackControl2.stop();
        }
        this.control = null;
        // Null is a separate value from the LyricsNone marker that a playable start sets.
        this.delegate.lyrics.setValue(null);
        // After teardown the observer puts itself back on the session as its listener.
        this.session.setListener(this);
    }

    /**
     * Maps each lyrics callback to one lyrics value; reset and stop both clear it to null.
     */
    public static final class PlayableEventListener implements PlaybackControl.Listener {

        public final PlayerDelegate delegate;

        public PlayableEventListener(PlayerDelegate playerDelegate) {
            this.delegate = playerDelegate;
        }

        @Override // playback.control.PlaybackControl.Listener
        public void onPlayableError(Playable playable, ContentControlEventListener.ErrorType errorType) {
            this.delegate.lyrics.setValue(PlayerDelegate.LyricsState.LyricsError.INSTANCE);
        }

        @Override // playback.control.PlaybackControl.Listener
        public void onPlayableStarted(Playable playable) {
            this.delegate.lyrics.setValue(PlayerDelegate.LyricsState.LyricsNone.INSTANCE);
        }

        @Override // playback.control.PlaybackControl.Listener
        public void onPlayableEnded(Playable playable) {
            // The end of a playable marks the lyrics as loading, not as cleared.
            this.delegate.lyrics.setValue(PlayerDelegate.LyricsState.LyricsLoading.INSTANCE);
        }

        @Override // playback.control.PlaybackControl.Listener
        public void onLyricsLoaded(Playable playable, SyncLyrics syncLyrics) {
            Track track;
            PlayerDelegate playerDelegate = this.delegate;
            // If the mapper gives null, the lyrics are still stored, but with a null track id.
            track = playable.accept(ContentMappers.TRACK);
            playerDelegate.lyrics.setValue(new PlayerDelegate.LyricsState.Success(syncLyrics, track == null ? null : track.getId()));
        }

        @Override // playback.control.PlaybackControl.Listener
        public void onQueueUpdated() {
            this.delegate.lyrics.setValue(null);
        }

        @Override // playback.control.PlaybackControl.Listener
        public void onQueueEnded() {
            this.delegate.lyrics.setValue(null);
        }
    }
}
