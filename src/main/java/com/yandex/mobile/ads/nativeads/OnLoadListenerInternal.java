/*
 * Load listener with an extra callback for a loaded promo ad.
 */
package com.yandex.mobile.ads.nativeads;

import androidx.annotation.NonNull;

public interface OnLoadListenerInternal extends NativeAdLoadListener {

    void onPromoAdLoaded(@NonNull NativeAd ad);

}
