package com.yandex.mobile.ads.nativeads;

import androidx.annotation.NonNull;

/**
 * Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: which ad page a request asks for.
 */
public final class NativeAdRequestConfiguration {

    @NonNull
    private final String pageId;

    public NativeAdRequestConfiguration(@NonNull String pageId) {
        this.pageId = pageId;
    }

    @NonNull
    public String getPageId() {
        return pageId;
    }
}
