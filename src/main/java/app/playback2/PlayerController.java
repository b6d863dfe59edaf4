/*
 * Exposes the player and its queue control session, toggles whether playback is enabled, and
 * registers playback listeners and experiment-container callbacks.
 */
package app.playback2;

import com.yandex.music.sdk.api.playercontrol.player.Player;

import playback.control.ControlSession;

public interface PlayerController {
    Player getPlayer();

    void setPlaybackEnabled(boolean playbackEnabled);

    ControlSession getQueueState();

    void addListener(PlaybackListener listener);

    void addCallback(ExperimentsContainer experimentsContainer);

    void removeCallback(ExperimentsContainer experimentsContainer);
}
