package com.yandex.mobile.ads.impl;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: a request for the promo ads of one page.
 */
public final class PromoAdRequest {

    @NonNull
    public final String pageId;

    public PromoAdRequest(@NonNull Context context, @NonNull String pageId) {
        this.pageId = pageId;
    }
}
