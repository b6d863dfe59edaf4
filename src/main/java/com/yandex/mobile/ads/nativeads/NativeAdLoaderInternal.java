/*
 * Adds a promo loading path to NativeAdLoader. The page id from the configuration goes into a
 * PromoAdRequest, which is sent through requestAd with the AD type and the PROMO format.
 */
package com.yandex.mobile.ads.nativeads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.mobile.ads.base.AdFormat;
import com.yandex.mobile.ads.base.AdType2;
import com.yandex.mobile.ads.impl.PromoAdRequest;

public class NativeAdLoaderInternal extends NativeAdLoader {

    public NativeAdLoaderInternal(@NonNull final Context context) {
        super(context);
    }

    public void loadPromoAd(@NonNull final NativeAdRequestConfiguration configuration) {
        final String pageId = configuration.getPageId();
        final PromoAdRequest adRequest = new PromoAdRequest(context, pageId);
        requestAd(configuration, AdType2.AD, AdFormat.PROMO, adRequest);
    }

}
