package com.yandex.mobile.ads.impl;

/**
 * Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: hears an ad's playback position.
 */
public interface ProgressObserver {

    void onProgress(long progress, long duration);
}
