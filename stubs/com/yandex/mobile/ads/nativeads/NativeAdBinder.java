package com.yandex.mobile.ads.nativeads;

import com.yandex.mobile.ads.nativeads.template.NativePromoBannerView;

/** Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: an ad that fills the promo banner's views. */
public interface NativeAdBinder {
    void bind(NativePromoBannerView view) throws NativeAdException;
}
