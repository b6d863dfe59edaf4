package com.yandex.mobile.ads.video.playback.view;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Supplies the views a video ad needs for its controls: the root container plus the skip,
 * progress, call-to-action and mute views. Every getter must return a non-null view.
 */
public interface VideoAdControlsViewProvider {
    /**
     * @return Container with all views related to a video ad.
     */
    @NonNull
    VideoAdControlsContainer getRootControlsContainer();

    /**
     * @return Reference to a skip button view.
     */
    @NonNull
    View getSkipView();

    /**
     * @return Reference to a playback progress view.
     */
    @NonNull
    View getPlaybackProgressView();

    /**
     * @return Reference to a call to action button.
     */
    @NonNull
    View getCallToActionView();

    /**
     * @return Reference to a mute button view.
     */
    @NonNull
    View getMuteView();
}
