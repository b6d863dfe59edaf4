/*
 * Handles the result of setting a track on the local playback for the connect controller. A
 * failure reports the player state and stops playback with a true flag. A success reports the
 * state only when the track was substituted and otherwise does nothing.
 */
package music.connect.queue;

import com.yandex.music.sdk.connect.domain.active.ConnectPlaybackController;
import com.yandex.music.sdk.playback.Playback;
import com.yandex.music.sdk.playback.conductor.TrackAccessEventListener;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackAccessListener implements Playback.TrackAccessCallback {

    public final ConnectPlaybackController controller;

    public PlaybackAccessListener(ConnectPlaybackController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onError(TrackAccessEventListener.ErrorType error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.controller.connectFacade.updatePlayerState("identity: failed to set track");
        this.controller.facade.stopPlayback(true);
    }

    @Override
    public void onSuccess(boolean substituted) {
        if (substituted) {
            this.controller.connectFacade.updatePlayerState("identity: substitute detected");
        }

    }
}
