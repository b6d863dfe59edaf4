package com.yandex.mobile.ads.impl;

/** Stand-in for the ad SDK's media extractor (the ad SDK is not rebuilt here). */
public interface wk_2 {
}
