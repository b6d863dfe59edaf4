package com.yandex.mobile.ads.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.nativeads.NativeCloseButton;

/**
 * Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: the close button that an ad response describes.
 */
public final class CloseButtonData {

    @Nullable
    private final String text;
    @NonNull
    private final NativeCloseButton.CloseButtonType type;

    public CloseButtonData(@Nullable String text, @NonNull NativeCloseButton.CloseButtonType type) {
        this.text = text;
        this.type = type;
    }

    @Nullable
    public String getText() {
        return text;
    }

    @NonNull
    public NativeCloseButton.CloseButtonType getType() {
        return type;
    }
}
