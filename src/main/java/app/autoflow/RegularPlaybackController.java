package app.autoflow;

import com.yandex.music.sdk.facade.Facade;

import pl.d_2;

import playback.control3.PlaybackObserver;

import tl.l_2;

import playbacklisteners.PlaybackChangeListener;

public final class RegularPlaybackController {
    /**
     * Single descriptor for the lastRegularPlayback property; setValue calls pass element 0.
     */
    public static final l_2[] playbackProperties = {
            l9.d_2.a(
                    RegularPlaybackController.class,
                    "lastRegularPlayback",
                    "getLastRegularPlayback()Lcom/yandex/music/sdk/playback/Playback;",
                    0
            )
    };

    public PlaybackObserver autoflowListener;
    public boolean listening;
    public final Facade facade;
    public final d_2 lastRegularPlayback = new PlaybackObservable(null, this);
    public final PlaybackChangeListener updateListener = new PlaybackUpdateListener(this);

    public RegularPlaybackController(Facade facade) {
        this.facade = facade;
    }

    /**
     * Does nothing when not listening, so repeated calls are harmless.
     */
    public final void stop() {
        if (!this.listening) {
            return;
        }

        listening = false;

        // Clearing through the property fires afterChange, which removes the autoflow listener
        // from the stored playback.
        lastRegularPlayback.setValue(this, playbackProperties[0], null); // forget the last regular playback

        // unsubscribe from playback updates
        facade.playbackFacade.playbackListeners.items.remove(updateListener);
    }
}
