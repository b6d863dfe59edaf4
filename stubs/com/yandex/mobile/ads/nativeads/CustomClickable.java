package com.yandex.mobile.ads.nativeads;

import androidx.annotation.Nullable;

/**
 * Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: an ad whose clicks can go to the app's handler.
 */
public interface CustomClickable {

    void setCustomClickHandler(@Nullable CustomClickHandler customClickHandler);
}
