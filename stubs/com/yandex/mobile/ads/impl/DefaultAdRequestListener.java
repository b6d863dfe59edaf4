package com.yandex.mobile.ads.impl;

/** Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: the listener that hears of a request's error. */
public interface DefaultAdRequestListener extends AdRequestListener {
}
