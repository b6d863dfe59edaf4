package com.yandex.mobile.ads.impl;

/** Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: the data an ad request is made for. */
public interface AdRequestContext {
}
