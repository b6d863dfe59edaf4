package com.yandex.mobile.ads.nativeads;

/** Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: the size of an ad's image. */
public interface NativeAdImage {
    int getWidth();

    int getHeight();
}
