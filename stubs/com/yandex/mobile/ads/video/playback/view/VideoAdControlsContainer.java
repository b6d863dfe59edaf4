package com.yandex.mobile.ads.video.playback.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: the layout that holds a video ad's controls.
 */
public class VideoAdControlsContainer extends FrameLayout {

    public VideoAdControlsContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
