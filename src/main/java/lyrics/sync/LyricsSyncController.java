/*
 * Turns player, playback and lyrics-setting events into one stream of calls on a single
 * PlaybackControl.Listener. Three observable properties hold whether lyrics are enabled, the
 * current playable and the loaded synced lyrics or error. Each change calls dispatchState, which
 * reads all three, picks one listener callback and, when a track has nothing loaded yet, launches
 * a coroutine that checks the lyrics state. updateDepth batches several property writes so that
 * only the final dispatch in a finally block takes effect. addListener sets the listener,
 * registers the inner listeners and seeds the state; stop closes the gate and unregisters those
 * listeners.
 */
package lyrics.sync;

import com.yandex.music.sdk.api.content.control.ContentControlEventListener;
import com.yandex.music.sdk.api.media.data.Track;
import com.yandex.music.sdk.api.media.data.playable.Playable;
import com.yandex.music.sdk.api.playercontrol.player.Player;
import com.yandex.music.sdk.engine.frontend.data.HostSyncLyrics;
import com.yandex.music.sdk.engine.frontend.data.HostSyncLyricsOrError;
import com.yandex.music.sdk.engine.frontend.playercontrol.HostPlayerControl;
import com.yandex.music.sdk.engine.frontend.playercontrol.lyrics.HostPlayerLyricsControl;
import com.yandex.music.sdk.engine.frontend.playercontrol.lyrics.HostSyncLyricsSessionKt;
import com.yandex.music.shared.utils.coroutines.CoroutineContextsKt;

import java.util.Objects;
import java.util.concurrent.CancellationException;

import app.coroutines.CoroutineScopes2;
import app.lyrics.LyricsControl;
import app.playback2.ExperimentsContainer;
import app.tracks.TrackInfoMapper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import music.player.listener.PlayerListener;
import player.gate.ResettableGate;
import player.gate.SwitchableGate;
import playback.control.LyricsListener;
import playback.control.PlaybackControl;
import reflect.props.MutablePropertiesKt;

public final class LyricsSyncController implements PlaybackControl {
    /**
     * Property handles passed to the delegates: index 0 is enabled, 1 is playable and 2 is
     * syncLyricsOrError, and every read and write uses the matching index.
     */
    public static final KProperty[] properties = {
            MutablePropertiesKt.mutableProperty1(LyricsSyncController.class, "enabled", "getEnabled()Z", 0),
            MutablePropertiesKt.mutableProperty1(LyricsSyncController.class, "playable", "getPlayable()Lcom/yandex/music/sdk/api/media/data/playable/Playable;", 0),
            MutablePropertiesKt.mutableProperty1(LyricsSyncController.class, "syncLyricsOrError", "getSyncLyricsOrError()Lcom/yandex/music/sdk/engine/frontend/data/HostSyncLyricsOrError;", 0)};
    /**
     * Set by addListener. dispatchState calls it without a null check, so it must be set before
     * any property change dispatches.
     */
    public PlaybackControl.Listener listener;
    public final LyricsControl lyricsControl;
    public final LyricsListener lyricsListener;
    public final HostPlayerControl playerControl;
    public final ExperimentsContainer playbackListener;
    public final HostPlayerLyricsControl hostLyricsControl;
    /**
     * The coroutine scope is created from this gate; stop closes it and addListener resets it.
     */
    public final ResettableGate enabledFlow;
    public final CoroutineScope coroutineScope;
    public final ReadWriteProperty enabledState$delegate;
    public final ReadWriteProperty playableState$delegate;
    /**
     * Holds the pending lyrics check. It is cancelled when lyrics are disabled, when a new check
     * starts, or when the playable is not a track or is absent; the loaded, no-lyrics and error
     * branches leave it running.
     */
    public Job checkJob;
    public final ReadWriteProperty syncLyricsState$delegate;
    public final PlayerListener playerListener;
    // While above zero, property changes do not dispatch the state.
    public int updateDepth;

    public LyricsSyncController(HostPlayerControl hostPlayerControl, LyricsControl lyricsControl, HostPlayerLyricsControl hostLyricsControl) {
        Intrinsics.checkNotNullParameter(hostPlayerControl, "playerControl");
        Intrinsics.checkNotNullParameter(lyricsControl, "lyricsControl");
        this.playerControl = hostPlayerControl;
        this.lyricsControl = lyricsControl;
        this.hostLyricsControl = hostLyricsControl;
        this.enabledFlow = new SwitchableGate(false);
        this.coroutineScope = CoroutineScopes2.createScopeFromJob(this.enabledFlow, CoroutineContextsKt.getMainDispatcher());
        Boolean initialEnabled = Boolean.FALSE;
        this.enabledState$delegate = new EnabledProperty(initialEnabled, this);
        this.playableState$delegate = new PlayableProperty(null, this);
        this.syncLyricsState$delegate = new SyncLyricsProperty(null, this);
        this.playerListener = new PlayerListener() {
            @Override
            public void onStateChanged(Player.State state) {
                PlayerListener.PlayerListenerDefaults.requireState(this, state);
            }

            @Override
            public void onError(Player.ErrorType errorType) {
                PlayerListener.PlayerListenerDefaults.requireError(this, errorType);
            }

            @Override
            public void onActionsChanged(Player.PlayerActions playerActions) {
                PlayerListener.PlayerListenerDefaults.requireActions(this, playerActions);
            }

            @Override
            public void onPlayableChanged(Playable playable) {
                Intrinsics.checkNotNullParameter(playable, "playable");
                LyricsSyncController controller = LyricsSyncController.this;
                // Clearing the lyrics and setting the new playable happen in one batch, so
                // dispatchState sees both changes together. Without the batch, clearing alone
                // would dispatch with the old playable. The finally block dispatches once even
                // when neither value changed.
                controller.updateDepth = controller.updateDepth + 1;
                try {
                    controller.syncLyricsState$delegate.setValue(controller, properties[2], null);
                    controller.playableState$delegate.setValue(controller, properties[1], playable);
                } finally {
                    controller.updateDepth = controller.updateDepth - 1;
                    LyricsSyncController.dispatchState(controller);
                }
            }

            @Override
            public void onProgressChanged(double progressSec) {
                Intrinsics.checkNotNullParameter(this, "this");
            }

            @Override
            public void onVolumeChanged(float newVolume) {
                Intrinsics.checkNotNullParameter(this, "this");
            }

            @Override
            public void onPlaybackCompleted() {
                Intrinsics.checkNotNullParameter(this, "this");
            }
        };
        this.lyricsListener = new LyricsListener() {
            @Override
            public void onEnabledChanged(boolean value) {
                LyricsSyncController controller = LyricsSyncController.this;
                // The enabled delegate dispatches only when the value actually changes.
                controller.enabledState$delegate.setValue(controller, properties[0], value);
            }
        };
        this.playbackListener = new ExperimentsContainer() {
            @Override
            public void onChanged() {
                // Each change notification registers a new PlaybackReloadListener with the player
                // control.
                LyricsSyncController.this.playerControl.addListener(new PlaybackReloadListener(LyricsSyncController.this));
            }
        };
    }

    public final HostSyncLyricsOrError getSyncLyricsOrError() {
        return (HostSyncLyricsOrError) this.syncLyricsState$delegate.getValue(this, properties[2]);
    }

    /**
     * Writing through the delegate dispatches when the value differs and no batch is open.
     */
    public static final void setSyncLyricsOrError(LyricsSyncController controller, HostSyncLyricsOrError hostSyncLyricsOrError) {
        controller.syncLyricsState$delegate.setValue(controller, properties[2], hostSyncLyricsOrError);
    }

    public static final void dispatchState(LyricsSyncController controller) {
        HostSyncLyrics syncLyrics;
        ContentControlEventListener.ErrorType errorType;
        // Inside a batch the dispatch is deferred; the finally block of the batch calls this
        // method again once the depth is back to 0.
        if (controller.updateDepth != 0) {
            return;
        }
        HostSyncLyricsOrError syncLyricsOrError = controller.getSyncLyricsOrError();
        if (syncLyricsOrError != null) {
            syncLyrics = syncLyricsOrError.getSyncLyrics();
        } else {
            syncLyrics = null;
        }

        HostSyncLyricsOrError noLyricsState = controller.getSyncLyricsOrError();
        // noLyrics counts as false when no result is stored.
        boolean isNoLyrics = noLyricsState != null && noLyricsState.getNoLyrics();
        HostSyncLyricsOrError errorState = controller.getSyncLyricsOrError();
        if (errorState != null) {
            errorType = errorState.getError();
        } else {
            errorType = null;
        }

        Playable playable = (Playable) controller.playableState$delegate.getValue(controller, properties[1]);

        Track track;
        if (playable != null) {
            Intrinsics.checkNotNullParameter(playable, "<this>");
            // Only playables that TrackInfoMapper maps to a Track reach the lyrics branches; any
            // other playable gives a null track.
            track = (Track) playable.accept(TrackInfoMapper.INSTANCE);
        } else {
            track = null;
        }
        boolean lyricsEnabled = (Boolean) controller.enabledState$delegate.getValue(controller, properties[0]);
        // Branches are checked in this order: disabled; then a track with no lyrics, loaded
        // lyrics, an error, or nothing yet; then a non-track playable; then no playable. For
        // example, lyrics enabled, a track and a null syncLyricsOrError fall through to the last
        // track case, which reports onPlayableEnded and starts a new check.
        if (!lyricsEnabled) {
            Job job = controller.checkJob;
            if (job != null) {
                job.cancel((CancellationException) null);
            }
            // Disabled lyrics always report onQueueEnded, whatever the playable or the lyrics.
            controller.listener.onQueueEnded();
        } else if (track != null) {
            if (isNoLyrics) {
                // A no-lyrics result is reported as onPlayableStarted, the same call used for a
                // non-track playable.
                controller.listener.onPlayableStarted(playable);
            } else if (syncLyrics != null) {
                controller.listener.onLyricsLoaded(playable, syncLyrics);
            } else if (errorType != null) {
                controller.listener.onPlayableError(playable, errorType);
            } else {
                // Any earlier check is cancelled before the new one is launched, so only one check
                // job is ever held in checkJob.
                Job job2 = controller.checkJob;
                if (job2 != null) {
                    job2.cancel((CancellationException) null);
                }
                controller.listener.onPlayableEnded(playable);
                final Track checkedTrack = track;
                // The check runs in the gate-based scope on the main dispatcher, with the track
                // captured at dispatch time.
                controller.checkJob = BuildersKt.launch(controller.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> HostSyncLyricsSessionKt.checkState(controller, checkedTrack, (Continuation) continuation));
            }
        } else if (playable != null) {
            Job job3 = controller.checkJob;
            if (job3 != null) {
                job3.cancel((CancellationException) null);
            }
            controller.listener.onPlayableStarted(playable);
        } else {
            Job job4 = controller.checkJob;
            if (job4 != null) {
                job4.cancel((CancellationException) null);
            }
            // With no playable at all the listener gets onQueueUpdated.
            controller.listener.onQueueUpdated();
        }
    }

    @Override
    public void stop() {
        // stop leaves the listener and the property values in place; a later addListener resets
        // the gate and seeds all three values again.
        this.enabledFlow.closeGate();
        this.playerControl.removeCallback(this.playbackListener);
        this.playerControl.getPlayer().removeListener(this.playerListener);
        HostPlayerLyricsControl hostControl = this.hostLyricsControl;
        LyricsListener enabledListener = this.lyricsListener;
        Objects.requireNonNull(hostControl);
        Intrinsics.checkNotNullParameter(enabledListener, "listener");
        hostControl.removeListener(enabledListener);
    }

    @Override
    public void addListener(PlaybackControl.Listener listener) {
        this.enabledFlow.reset();
        this.listener = listener;
        HostPlayerControl hostPlayerControl = this.playerControl;
        Player player = hostPlayerControl.getPlayer();
        hostPlayerControl.addCallback(this.playbackListener);
        player.addListener(this.playerListener);
        HostPlayerLyricsControl hostControl = this.hostLyricsControl;
        LyricsListener enabledListener = this.lyricsListener;
        Objects.requireNonNull(hostControl);
        Intrinsics.checkNotNullParameter(enabledListener, "listener");
        hostControl.setListener(enabledListener);
        // Seeding the three values is one batch, so a single dispatch reports the starting state.
        // The lyrics start out cleared even if some were loaded before.
        this.updateDepth++;
        try {
            boolean enabled = this.hostLyricsControl.isLyricsEnabled();
            this.enabledState$delegate.setValue(this, properties[0], enabled);
            Playable playable = player.getPlayable();
            this.playableState$delegate.setValue(this, properties[1], playable);
            this.syncLyricsState$delegate.setValue(this, properties[2], null);
        } finally {
            this.updateDepth--;
            dispatchState(this);
        }
    }
}
