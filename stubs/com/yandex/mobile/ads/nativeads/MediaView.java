package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: the view that an ad's image or video goes in.
 */
public class MediaView extends FrameLayout {

    public MediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
