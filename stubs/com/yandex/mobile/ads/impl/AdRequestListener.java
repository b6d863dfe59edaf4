package com.yandex.mobile.ads.impl;

/** Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: who hears of an ad request's result. */
public interface AdRequestListener {
    void onError(AdRequestContext requestData, String message);
}
