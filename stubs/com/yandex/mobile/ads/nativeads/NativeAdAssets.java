package com.yandex.mobile.ads.nativeads;

/**
 * Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: the assets of a native ad, compared by kind.
 */
public class NativeAdAssets {

    // No ad network serves an image here.
    public NativeAdImage getImage() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
