/*
 * Joins the public native ad interfaces with binding to a NativePromoAdView, which can fail with
 * NativeAdException, and with a custom click handler.
 */
package com.yandex.mobile.ads.nativeads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface NativeAdInternal extends NativeAd, OpenLinksInAppProvider, CustomClickable {

    void bindNativeAd(@NonNull NativePromoAdView promoAdView) throws NativeAdException;

    @Override
    void setCustomClickHandler(@Nullable CustomClickHandler customClickHandler);

}
