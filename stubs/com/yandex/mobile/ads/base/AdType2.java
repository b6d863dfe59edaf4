package com.yandex.mobile.ads.base;

/**
 * Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: the kind of a requested ad.
 */
public enum AdType2 {
    AD
}
