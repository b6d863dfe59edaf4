package com.yandex.mobile.ads.nativeads;

/** Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: hears when an ad's images have loaded. */
public interface NativeAdImageLoadingListener {
    void onFinishLoadingImages();
}
