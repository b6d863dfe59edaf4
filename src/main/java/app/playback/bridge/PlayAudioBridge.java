/*
 * Relays player and conductor callbacks to a PlayAudioReporter, one track at a time. The inner
 * listener shares three outer fields: active gates progress and state forwarding, startReported
 * makes start fire once per track, and queue holds the latest loaded queue, which
 * PlayAudioResolver reads. onPlayableChanged resolves the new playable into track info through the
 * resolver; a non-null result turns reporting on and resets the start flag, a null one turns it
 * off. Item playables are looked up in queue, so loadQueue has to run before such a playable
 * change is resolved.
 */
package app.playback.bridge;

import app.playback.queue.PlaybackQueue;
import app.visitor.Visitable;

import com.yandex.music.sdk.playaudio.PlayAudioInfoDefaults;
import com.yandex.music.sdk.playaudio.PlayAudioReporter;
import com.yandex.music.sdk.playback.conductor.PlaybackActions;
import com.yandex.music.sdk.playback.conductor.PlaybackConductor;
import com.yandex.music.sdk.playback.conductor.PlaybackConductorListener;
import com.yandex.music.sdk.playback.conductor.RepeatMode;
import com.yandex.music.sdk.player.Player;
import com.yandex.music.sdk.playerfacade.PlayerActions;
import com.yandex.music.sdk.playerfacade.PlayerFacade2;
import com.yandex.music.sdk.playerfacade.PlayerFacadeState;
import com.yandex.music.sdk.playerfacade.PlayerListener;

/**
 * Observes the playback conductor/player and forwards playback lifecycle to PlayAudioReporter
 * (start listening, track info, progress, stop on end-of-stream).
 */
public final class PlayAudioBridge {

    public final PlaybackConductor conductor;
    public final PlayerFacade2 playerFacade;
    public final PlayAudioReporter reporter;
    public final PlayAudioBridge.PlayerEventListener listener;
    /**
     * True only while the current playable resolved to track info; onProgress and onStateChanged
     * do nothing while it is false.
     */
    public boolean active;
    /**
     * Set once startListening has been sent for the current track; cleared on a track change and
     * at end-of-stream so the next STARTED reports start again.
     */
    public boolean startReported;
    public PlaybackQueue queue;

    public PlayAudioBridge(PlaybackConductor conductor, PlayerFacade2 playerFacade,
                           PlayAudioReporter reporter) {
        this.conductor = conductor;
        this.playerFacade = playerFacade;
        this.reporter = reporter;

        this.listener = new PlayAudioBridge.PlayerEventListener();
    }

    /**
     * Reports start on the first STARTED state of a track, track info on track change,
     * the position on every progress tick, and stop on end-of-stream.
     */
    private final class PlayerEventListener implements PlayerListener, PlaybackConductorListener {

        /** Forward the player position. */
        @Override
        public void onProgress(double position, boolean isPlaying) {
            if (!active) {
                return;
            }

            reporter.updatePosition(position, isPlaying);
        }

        @Override
        public void onStateChanged(PlayerFacadeState state) {
            if (!active) {
                return;
            }

            // Only the first STARTED after a track change or end-of-stream calls startListening;
            // later STARTED states for the same track do not repeat it.
            if (state == PlayerFacadeState.STARTED && !startReported) {
                reporter.startListening();
                startReported = true;
            }

            // At end-of-stream the reporter gets position 1.0 as not playing before stopListening,
            // and clearing startReported lets a replay of the same track report start again.
            if (state == PlayerFacadeState.STOPPED_ON_EOS) {
                reporter.updatePosition(1.0D, false);
                reporter.stopListening();
                startReported = false;
            }
        }

        @Override
        public void onActionsChanged(PlayerActions actions) {
            PlayerListener.PlayerListenerDefaults.defaultActionsChanged(this, actions);
        }

        @Override
        public void onPlayableChanged(Visitable playable, boolean isPlaying) {
            // The cast relies on the resolver returning PlayAudioInfoDefaults or null; a TrackNode
            // playable makes visitTrack throw UnsupportedOperationException out of this callback.
            PlayAudioInfoDefaults info = (PlayAudioInfoDefaults) playable.accept(
                    new PlayAudioResolver(PlayAudioBridge.this));

            // Null comes from a queue playable or a track missing from the queue, and it silences
            // reporting until the next playable change.
            if (info != null) {
                reporter.setTrackInfo(info);
                startReported = false;
                active = true;
            } else {
                active = false;
            }
        }

        @Override
        public void onError(Player.ErrorType type) {
            PlayerListener.PlayerListenerDefaults.defaultError(this, type);
        }

        public void onBufferingChanged(boolean buffering) {
        }

        @Override
        public void onVolumeChanged(float volume) {
        }

        @Override
        public void setActions(PlaybackActions actions) {
        }

        @Override
        public void stopPlayback() {
        }

        @Override
        public void setRepeatMode(RepeatMode mode) {
        }

        /** Keeps the new queue for track info lookups and acknowledges the change. */
        @Override
        public void loadQueue(PlaybackQueue playbackQueue, kotlin.jvm.functions.Function0<kotlin.Unit> onSuccess) {
            // Stored before onSuccess runs, so anything the callback triggers already resolves
            // against the new queue.
            queue = playbackQueue;
            onSuccess.invoke();
        }

        public void onRelease() {
        }
    }
}
