package app.autoflow;

import com.yandex.music.sdk.playback.Playback;

import compare.g_2;

import pl.b_2;

import playback.control3.PlaybackObserver;

import tl.l_2;

public final class PlaybackObservable extends b_2 {
    public final RegularPlaybackController controller;

    public PlaybackObservable(Object initialValue, RegularPlaybackController controller) {
        super(null);
        this.controller = controller;
    }

    @Override
    public void afterChange(l_2 property, Object oldValue, Object newValue) {
        g_2.f(property, "property");
        Playback oldPlayback = (Playback) oldValue;
        Playback newPlayback = (Playback) newValue;
        // With no previous playback there is nothing to detach.
        if (oldPlayback != null) {
            PlaybackObserver listener = controller.autoflowListener;
            if (listener != null) {
                controller.autoflowListener = null;
                oldPlayback.removeListener(listener);
            }
        }

        // A null new value only detaches, leaving autoflowListener null.
        if (newPlayback != null) {
            PlaybackObserver listener = new RegularPlaybackListener(controller, newPlayback);
            controller.autoflowListener = listener;
            newPlayback.addListener(listener);
        }
    }
}
