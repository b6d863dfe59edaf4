/*
 * Holds the autoflow state shared by the listeners in this package: the facade, the last regular
 * playback, the observer attached to it, and the change listener registered with the facade.
 * stop() is guarded by the listening flag; it clears the stored playback, which detaches the
 * observer through PlaybackObservable, and then unregisters the change listener.
 */
package app.autoflow;

import com.yandex.music.sdk.facade.Facade;

import kotlin.properties.ReadWriteProperty;

import playback.control3.PlaybackObserver;

import kotlin.reflect.KProperty;

import reflect.props.MutablePropertiesKt;

import playbacklisteners.PlaybackChangeListener;

public final class RegularPlaybackController {
    /**
     * Metadata for the delegated property; index 0 is passed to every setValue call on
     * lastRegularPlayback.
     */
    public static final KProperty[] playbackProperties = {
            MutablePropertiesKt.mutableProperty1(
                    RegularPlaybackController.class,
                    "lastRegularPlayback",
                    "getLastRegularPlayback()Lcom/yandex/music/sdk/playback/Playback;",
                    0
            )
    };

    /**
     * Written only by PlaybackObservable; null whenever no playback is stored.
     */
    public PlaybackObserver autoflowListener;
    public boolean listening;
    public final Facade facade;
    public final ReadWriteProperty lastRegularPlayback = new PlaybackObservable(null, this);
    public final PlaybackChangeListener updateListener = new PlaybackUpdateListener(this);

    public RegularPlaybackController(Facade facade) {
        this.facade = facade;
    }

    public final void stop() {
        // A second call, or a call made while not listening, does nothing.
        if (!this.listening) {
            return;
        }

        listening = false;

        lastRegularPlayback.setValue(this, playbackProperties[0], null); // forget the last regular playback

        // unsubscribe from playback updates
        facade.playbackFacade.playbackListeners.items.remove(updateListener);
    }
}
