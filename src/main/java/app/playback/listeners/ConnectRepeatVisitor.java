/*
 * Answers whether a connect playback has repeat on. Radio and an absent playback always answer
 * FALSE. A queue playback answers TRUE only when its repeat mode is ONE or ALL.
 */
package app.playback.listeners;

import app.playback4.ConnectPlaybackVisitor;
import com.yandex.music.sdk.connect.domain.passive.ConnectBackendQueuePlaybackApi;
import playback.control2.PlaybackController;
import radio.RadioSession;

public final class ConnectRepeatVisitor implements ConnectPlaybackVisitor {
    @Override
    public Object onRadioPlayback(RadioSession playback) {
        return Boolean.FALSE;
    }

    @Override
    public Object onNoPlayback() {
        return Boolean.FALSE;
    }

    @Override
    public Object onPlayback(PlaybackController playback) {
        // The controller is cast to ConnectBackendQueuePlaybackApi to read its repeat mode, so it
        // must be that type.
        return Boolean.valueOf(PlaybackSwitchTracker.repeatModes.contains(((ConnectBackendQueuePlaybackApi) playback).getRepeatMode()));
    }
}
