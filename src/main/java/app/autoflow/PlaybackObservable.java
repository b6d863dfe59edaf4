/*
 * Property delegate behind RegularPlaybackController.lastRegularPlayback that moves the autoflow
 * observer whenever the stored playback changes. It detaches and clears the controller's current
 * observer from the old playback, then creates a RegularPlaybackListener for the new playback,
 * records it on the controller and enqueues it.
 */
package app.autoflow;

import com.yandex.music.sdk.playback.Playback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ObservableProperty;

import playback.control3.PlaybackObserver;

import kotlin.reflect.KProperty;

public final class PlaybackObservable extends ObservableProperty {
    public final RegularPlaybackController controller;

    public PlaybackObservable(Object initialValue, RegularPlaybackController controller) {
        // The given initial value is ignored, so the property always starts as null.
        super(null);
        this.controller = controller;
    }

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        Playback oldPlayback = (Playback) oldValue;
        Playback newPlayback = (Playback) newValue;
        if (oldPlayback != null) {
            PlaybackObserver listener = controller.autoflowListener;
            if (listener != null) {
                // The controller field is cleared before dequeuing, so it never points at an
                // observer that is no longer attached.
                controller.autoflowListener = null;
                oldPlayback.dequeue(listener);
            }
        }

        // Assigning null, as stop() does, leaves the controller with no observer at all.
        if (newPlayback != null) {
            PlaybackObserver listener = new RegularPlaybackListener(controller, newPlayback);
            controller.autoflowListener = listener;
            newPlayback.enqueue(listener);
        }
    }
}
