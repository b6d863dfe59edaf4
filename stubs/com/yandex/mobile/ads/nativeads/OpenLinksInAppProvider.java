package com.yandex.mobile.ads.nativeads;

/**
 * Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: whether an ad's links open inside the app.
 */
public interface OpenLinksInAppProvider {
}
