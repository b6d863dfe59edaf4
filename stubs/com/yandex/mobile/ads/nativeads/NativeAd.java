package com.yandex.mobile.ads.nativeads;

/**
 * Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: a loaded native ad.
 */
public interface NativeAd {
    void addImageLoadingListener(NativeAdImageLoadingListener listener);

    void removeImageLoadingListener(NativeAdImageLoadingListener listener);

    NativeAdAssets getAdAssets();
}
