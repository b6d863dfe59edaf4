package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.base.AdFormat;
import com.yandex.mobile.ads.base.AdType2;
import com.yandex.mobile.ads.impl.PromoAdRequest;

/**
 * Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: loads no ads; every request ends, on the main looper, with the listener hearing that there
 * is no ad for the page.
 */
public class NativeAdLoader {

    @NonNull
    protected final Context context;
    @Nullable
    private NativeAdLoadListener listener;

    public NativeAdLoader(@NonNull Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public void setNativeAdLoadListener(@Nullable NativeAdLoadListener listener) {
        this.listener = listener;
    }

    protected void requestAd(@NonNull NativeAdRequestConfiguration configuration, @NonNull AdType2 type,
                             @NonNull AdFormat format, @NonNull PromoAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            final NativeAdLoadListener current = listener;
            if (current != null) {
                current.onAdFailedToLoad("No ad for page " + request.pageId);
            }
        });
    }
}
