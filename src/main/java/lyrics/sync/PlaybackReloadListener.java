/*
 * When playback stops, clears the stored lyrics and writes the playable back in one batch of the
 * controller, so a single dispatch follows. The listener ignores the playback and queue change
 * events.
 */
package lyrics.sync;

import com.yandex.music.sdk.api.media.data.playable.Playable;
import com.yandex.music.sdk.api.playercontrol.playback.Playback;

import app.playback2.PlaybackListener;
import app.radio.RadioPlayback;

public final class PlaybackReloadListener implements PlaybackListener {
    public final LyricsSyncController controller;

    public PlaybackReloadListener(LyricsSyncController lyricsSyncController) {
        this.controller = lyricsSyncController;
    }

    @Override
    public void onPlaybackStopped() {
        LyricsSyncController controller = this.controller;
        // Writing the playable with its own value triggers no dispatch by itself; the dispatch in
        // the finally block does the work. If lyrics were loaded for an enabled track, that
        // dispatch finds nothing loaded, reports onPlayableEnded and starts a fresh check.
        controller.updateDepth++;
        try {
            controller.syncLyricsState$delegate.setValue(controller, LyricsSyncController.properties[2], null);
            Playable playable = (Playable) controller.playableState$delegate.getValue(controller, LyricsSyncController.properties[1]);
            controller.playableState$delegate.setValue(controller, LyricsSyncController.properties[1], playable);
        } finally {
            controller.updateDepth--;
            LyricsSyncController.dispatchState(controller);
        }
    }

    @Override
    public void onPlaybackChanged(Playback playback) {
    }

    @Override
    public void onQueueChanged(RadioPlayback queue) {
    }
}
