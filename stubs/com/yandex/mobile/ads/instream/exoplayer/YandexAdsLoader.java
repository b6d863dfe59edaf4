package com.yandex.mobile.ads.instream.exoplayer;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.mobile.ads.instream.InstreamAdRequestConfiguration;

/**
 * Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: the player's in-stream ads loader; it
 * loads no ads, so playback runs without ad breaks.
 */
public class YandexAdsLoader {

    @NonNull
    private final Context context;
    @NonNull
    private final InstreamAdRequestConfiguration configuration;
    private boolean released;

    public YandexAdsLoader(@NonNull Context context, @NonNull InstreamAdRequestConfiguration configuration) {
        this.context = context;
        this.configuration = configuration;
    }

    @NonNull
    public InstreamAdRequestConfiguration getConfiguration() {
        return configuration;
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
    }
}
