package app.playback4;

import com.yandex.music.sdk.engine.backend.playercontrol.BackendPlayerControl;

import playbacklisteners.PlaybackChangeListener;

import playback.control3.PlaybackHandle;

/**
 * Told by the facade when its playback changes: the control then wraps the new active playback,
 * as it does once at its start.
 */
public final class PlayerControlUpdateListener implements PlaybackChangeListener {
    public final BackendPlayerControl playerControl;

    public PlayerControlUpdateListener(BackendPlayerControl backendPlayerControl) {
        this.playerControl = backendPlayerControl;
    }

    @Override
    public void onPlaybackChanged() {
        PlaybackHandle playbackHandle = this.playerControl.facade.playbackFacade.activePlayback;
        if (playbackHandle != null) {
            playbackHandle.accept(new PlaybackCallback(this.playerControl));
        }
    }
}
