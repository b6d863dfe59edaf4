package com.yandex.mobile.ads.nativeads;

/**
 * Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: the model that a promo ad view shows.
 */
public final class NativePromoAdViewModel {
}
