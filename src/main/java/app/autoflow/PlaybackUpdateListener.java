/*
 * Keeps the controller's last regular playback in step with the facade's active handle. On each
 * change it narrows the handle with PlaybackSelector and stores the result, which makes
 * PlaybackObservable move the observer.
 */
package app.autoflow;

import com.yandex.music.sdk.playback.Playback;

import playback.control3.PlaybackHandle;

import playbacklisteners.PlaybackChangeListener;

public final class PlaybackUpdateListener implements PlaybackChangeListener {
    public final RegularPlaybackController controller;

    public PlaybackUpdateListener(RegularPlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public final void onPlaybackChanged() {
        RegularPlaybackController regularPlaybackController = controller;
        PlaybackHandle playbackHandle = regularPlaybackController.facade.playbackFacade.activePlayback;
        // Stays null when there is no active handle or the handle is radio or connect; storing
        // null detaches the observer.
        Playback playback = null;
        if (playbackHandle != null) {
            PlaybackSelector visitor = new PlaybackSelector();
            playback = playbackHandle.accept(visitor);
        }

        // store it to set as origin of next autoflow playback
        regularPlaybackController.lastRegularPlayback.setValue(regularPlaybackController, RegularPlaybackController.playbackProperties[0], playback);
    }
}
