/*
 * Watches playable changes on the player and reports a move to another track within the same
 * playback. It keeps the playback id and queue index seen at the previous change. Both are seeded
 * in the constructor and overwritten after every change. currentIndex locates the current track
 * through IndexFinderVisitor, and PlaybackKindVisitor decides whether repeat is on. The listener
 * is registered in the constructor and must be removed with release.
 */
package app.playback.listeners;

import com.yandex.music.sdk.queues.QueueEventsListener;
import app.mapping.ParcelUtils;
import app.utils.SecurityUtilsKt;
import app.visitor.Visitable;
import com.yandex.music.sdk.facade.PlaybackFacade;
import com.yandex.music.sdk.playback.PlaybackId;
import com.yandex.music.sdk.playback.conductor.RepeatMode;
import com.yandex.music.sdk.player.Player;
import com.yandex.music.sdk.playerfacade.PlayerActions;
import com.yandex.music.sdk.playerfacade.PlayerFacade2;
import com.yandex.music.sdk.playerfacade.PlayerFacadeState;
import com.yandex.music.sdk.playerfacade.PlayerListener;
import lifecycle.Releasable;
import kotlin.jvm.internal.Intrinsics;
import playback.control3.PlaybackHandle;
import playback2.BaseTrack;

import java.util.List;

/**
 * Calls onWantSync with "playable switch" when the playable changes, the Intrinsics.areEqual check on the stored
 * and active playback ids passes, and the player is playing. A repeat that stays on one queue
 * index is excluded.
 */
public final class PlaybackSwitchTracker implements Releasable {
    /**
     * Shared with ConnectRepeatVisitor and PlaybackKindVisitor. Only ONE and ALL count as repeat
     * being on.
     */
    public static final List<RepeatMode> repeatModes = SecurityUtilsKt.listOf(new RepeatMode[]{RepeatMode.ONE, RepeatMode.ALL});
    public final PlayerFacade2 playerFacade;
    public final PlaybackFacade playbackFacade;
    public final QueueEventsListener callback;
    public PlaybackId lastPlaybackId;
    public final PlayerListener listener;
    /**
     * This is null when there is no playable, no active playback or no queue. In that case the
     * repeat check cannot mark a change as unchanged.
     */
    public Integer lastIndex;

    public PlaybackSwitchTracker(PlayerFacade2 playerFacade, PlaybackFacade playbackFacade, QueueEventsListener callback) {
        Intrinsics.checkNotNullParameter(playerFacade, "playerFacade");
        Intrinsics.checkNotNullParameter(playbackFacade, "playbackFacade");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.playerFacade = playerFacade;
        this.playbackFacade = playbackFacade;
        this.callback = callback;
        // Both fields are seeded before the listener is registered, so the first event compares
        // against the state at construction.
        this.lastIndex = currentIndex();
        this.lastPlaybackId = playbackFacade.getActivePlaybackId();

        this.listener = new PlayerListener() {
            @Override public void onStateChanged(PlayerFacadeState state) {
                PlayerListener.PlayerListenerDefaults.defaultStateChanged(this, state);
            }
            @Override public void onActionsChanged(PlayerActions actions) {
                PlayerListener.PlayerListenerDefaults.defaultActionsChanged(this, actions);
            }
            @Override
            public void onPlayableChanged(Visitable playable, boolean z) {
                Intrinsics.checkNotNullParameter(playable, "playable");
                PlaybackId id = playbackFacade.getActivePlaybackId();
                PlaybackId last = lastPlaybackId;
                Integer index = currentIndex();
                PlaybackHandle activePlayback = playbackFacade.activePlayback;
                // With no active playback, repeat is treated as off.
                boolean booleanValue = activePlayback == null ? false : ((Boolean) activePlayback.accept(new PlaybackKindVisitor())).booleanValue();
                // With repeat on, staying at the same queue position is not a switch
                boolean indexUnchanged = false;
                // For example, with repeat on, lastIndex 3 and index 3, nothing is reported. With
                // index 4, the change is reported if the ids match and the player is playing. A
                // null on either side never counts as unchanged.
                if (booleanValue && index != null) {
                    int intValue = index.intValue();
                    Integer lastIndexValue = lastIndex;
                    if (lastIndexValue != null && lastIndexValue.intValue() == intValue) indexUnchanged = true;
                }
                // A change whose id differs from the stored one is not reported here;
                // QueueSwitchTracker reports that case.
                if (Intrinsics.areEqual(last, id) && !indexUnchanged && playerFacade.isPlaying()) {
                    callback.onWantSync("playable switch", z);
                }
                // Both fields are updated whether or not the callback fired, so the next event
                // compares only against this one.
                lastPlaybackId = id;
                lastIndex = index;
            }
            @Override public void onError(Player.ErrorType error) {
                PlayerListener.PlayerListenerDefaults.defaultError(this, error);
            }
            // Progress, volume and idle events do not affect switch detection.
            @Override public void onProgress(double progress, boolean z) {}
            @Override public void onVolumeChanged(float value) {}
            @Override public void onIdle() {}
        };
        playerFacade.addListener(this.listener);
    }

    public final Integer currentIndex() {
        Visitable playable = playerFacade.getPlayable();
        if (playable == null) return null;
        // The track derived from the playable is looked up in the active playback's queue.
        BaseTrack track = ParcelUtils.getDefaultRequest(playable);
        PlaybackHandle activePlayback = playbackFacade.activePlayback;
        return activePlayback == null ? null : (Integer) activePlayback.accept(new IndexFinderVisitor(track));
    }

    @Override
    public void release() {
        // Unregisters the listener so it no longer fires on playable changes.
        playerFacade.removeListener(listener);
    }
}
