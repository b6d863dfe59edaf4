/*
 * Keeps the playback id seen at the last playable change and compares it with the facade's active
 * id at each new change. The state is this single field, seeded in the constructor. The listener
 * is added in the constructor and removed by release.
 */
package app.playback.listeners;

import com.yandex.music.sdk.queues.QueueEventsListener;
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

/**
 * Calls onWantSync with "queue switch" on a playable change whenever the Intrinsics.areEqual check on the stored
 * and active playback ids fails. Unlike PlaybackSwitchTracker, it ignores whether the player is
 * playing.
 */
public final class QueueSwitchTracker implements Releasable {
    public final PlayerFacade2 playerFacade;
    public final PlaybackFacade playbackFacade;
    public final QueueEventsListener callback;
    public final PlayerListener playerListener;
    /**
     * This may be null when no playback is active. Intrinsics.areEqual treats two nulls as equal,
     * so null to null is not reported, while null to an id is.
     */
    public PlaybackId lastPlaybackId;

    public QueueSwitchTracker(PlayerFacade2 playerFacade, PlaybackFacade playbackFacade, QueueEventsListener callback) {
        Intrinsics.checkNotNullParameter(playerFacade, "playerFacade");
        Intrinsics.checkNotNullParameter(playbackFacade, "playbackFacade");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.playerFacade = playerFacade;
        this.playbackFacade = playbackFacade;
        this.callback = callback;
        // Seeded before registration, so the first playable change compares against the id active
        // at construction.
        this.lastPlaybackId = playbackFacade.getActivePlaybackId();

        this.playerListener = new PlayerListener() {
            // State, action and error events are passed to the listener defaults and play no part
            // in detection.
            @Override public void onStateChanged(PlayerFacadeState state) {
                PlayerListener.PlayerListenerDefaults.defaultStateChanged(this, state);
            }
            @Override public void onActionsChanged(PlayerActions actions) {
                PlayerListener.PlayerListenerDefaults.defaultActionsChanged(this, actions);
            }
            @Override
            public void onPlayableChanged(Visitable playable, boolean z) {
                Intrinsics.checkNotNullParameter(playable, "playable");
                PlaybackId previous = lastPlaybackId;
                PlaybackId id = playbackFacade.getActivePlaybackId();
                // Stored before the check, so the next change sees the current id even if onWantSync
                // throws.
                lastPlaybackId = id;
                // For example, a previous id A and a current id B fire "queue switch". A followed
                // by A does not.
                if (!Intrinsics.areEqual(previous, id)) {
                    // z is passed through unchanged as onWantSync's second argument.
                    callback.onWantSync("queue switch", z);
                }
            }
            @Override public void onError(Player.ErrorType error) {
                PlayerListener.PlayerListenerDefaults.defaultError(this, error);
            }
            // Progress, volume and idle events are ignored.
            @Override public void onProgress(double progress, boolean z) {}
            @Override public void onVolumeChanged(float value) {}
            @Override public void onIdle() {}
        };
        playerFacade.addListener(this.playerListener);
    }

    @Override
    public void release() {
        // After release, playable changes no longer reach this tracker.
        playerFacade.removeListener(playerListener);
    }
}
