package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: the frame that a native ad of model type T is drawn in.
 */
public abstract class NativeAdViewBase<T> extends FrameLayout {

    public NativeAdViewBase(@NonNull Context context) {
        super(context);
    }

    public NativeAdViewBase(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdViewBase(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
