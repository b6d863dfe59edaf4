/*
 * Reports when the player resumes playback within the same playback id. Every player state change
 * writes isPlaying into a PlayingObservable, whose afterChange decides whether to call onWantSync.
 * A tracking listener on the playback facade also updates lastPlaybackId. The constructor seeds
 * the state and registers both listeners, and release removes both.
 */
package app.playback.listeners;

import com.yandex.music.sdk.queues.QueueEventsListener;
import app.playback.connect.PlaybackIdListener;
import app.visitor.Visitable;
import com.yandex.music.sdk.facade.PlaybackFacade;
import com.yandex.music.sdk.playback.PlaybackId;
import com.yandex.music.sdk.player.Player;
import com.yandex.music.sdk.playerfacade.PlayerActions;
import com.yandex.music.sdk.playerfacade.PlayerFacade2;
import com.yandex.music.sdk.playerfacade.PlayerFacadeState;
import com.yandex.music.sdk.playerfacade.PlayerListener;
import lifecycle.Releasable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class PlayingStateTracker implements Releasable {
    /**
     * The only entry is the property reference for "playing", which setValue requires.
     */
    public static final KProperty[] PROPERTIES = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(PlayingStateTracker.class, "playing", "getPlaying()Z", 0))};

    public final PlayerFacade2 playerFacade;

    public final PlaybackFacade playbackFacade;

    public final QueueEventsListener callback;

    /**
     * Written by two paths: PlayingObservable while playing, and playbackIdListener when the
     * playback changes.
     */
    public PlaybackId lastPlaybackId;

    public final ReadWriteProperty playingState;

    public final PlayerListener playerListener;

    public final PlaybackIdListener playbackIdListener;

    public PlayingStateTracker(PlayerFacade2 playerFacade, PlaybackFacade playbackFacade, QueueEventsListener callback) {
        Intrinsics.checkNotNullParameter(playerFacade, "playerFacade");
        Intrinsics.checkNotNullParameter(playbackFacade, "playbackFacade");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.playerFacade = playerFacade;
        this.playbackFacade = playbackFacade;
        this.callback = callback;
        this.lastPlaybackId = playbackFacade.getActivePlaybackId();
        Boolean initialPlaying = playerFacade.isPlaying();
        // The property starts from the current playing flag. ObservableProperty does not call
        // afterChange for the initial value, so construction never triggers a sync.
        this.playingState = new PlayingObservable(initialPlaying, this);

        this.playerListener = new PlayerListener() {
            @Override
            public void onStateChanged(PlayerFacadeState state) {
                Intrinsics.checkNotNullParameter(state, "state");
                // The player is asked directly instead of reading the state argument. The value is
                // set on every state change, and PlayingObservable filters for transitions.
                boolean playing = PlayingStateTracker.this.playerFacade.isPlaying();
                playingState.setValue(PlayingStateTracker.this, PROPERTIES[0], playing);
            }

            @Override
            public void onActionsChanged(PlayerActions actions) {
                PlayerListener.PlayerListenerDefaults.defaultActionsChanged(this, actions);
            }

            @Override
            public void onPlayableChanged(Visitable playable, boolean z) {
                PlayerListener.PlayerListenerDefaults.defaultPlayableChanged(this, playable);
            }

            @Override
            public void onError(Player.ErrorType error) {
                PlayerListener.PlayerListenerDefaults.defaultError(this, error);
            }

            @Override
            public void onProgress(double progress, boolean z) {
            }

            @Override
            public void onVolumeChanged(float value) {
            }

            @Override
            public void onIdle() {
            }
        };

        this.playbackIdListener = new PlaybackIdListener() {
            @Override
            public void onPlaybackChanged(PlaybackId id, boolean z) {
                Intrinsics.checkNotNullParameter(id, "id");
                // When z is true, the new id is ignored and lastPlaybackId keeps its value. When z
                // is false, lastPlaybackId becomes id. For example, an old id A and a new id B
                // with z false give B.
                if (z) {
                    id = null;
                }
                lastPlaybackId = id == null ? lastPlaybackId : id;
            }

            @Override
            public void onPlaybackSet(PlaybackId id) {
                // Setting or clearing a playback leaves the stored id untouched.
                Intrinsics.checkNotNullParameter(id, "id");
            }

            @Override
            public void onPlaybackCleared(PlaybackId id) {
            }
        };
        // Both registrations happen in the constructor, so release must be called to detach them.
        playerFacade.addListener(this.playerListener);
        playbackFacade.addTrackingListener(this.playbackIdListener);
    }

    @Override
    public void release() {
        playerFacade.removeListener(playerListener);
        playbackFacade.removeTrackingListener(playbackIdListener);
    }
}
