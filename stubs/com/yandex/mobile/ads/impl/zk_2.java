package com.yandex.mobile.ads.impl;

/** Stand-in for the ad SDK's extractor factory (the ad SDK is not rebuilt here): the extractors it offers. */
public interface zk_2 {
    wk_2[] a();
}
