package com.yandex.mobile.ads.nativeads;

import androidx.annotation.NonNull;

/**
 * Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: hears whether a native ad loaded.
 */
public interface NativeAdLoadListener {

    void onAdFailedToLoad(@NonNull String reason);
}
