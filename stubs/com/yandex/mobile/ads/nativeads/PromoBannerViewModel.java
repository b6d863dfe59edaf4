package com.yandex.mobile.ads.nativeads;

/** Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: the model type of the promo banner template. */
public final class PromoBannerViewModel {
}
