package com.yandex.mobile.ads.base;

/**
 * Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: the format of a requested ad.
 */
public enum AdFormat {
    PROMO
}
