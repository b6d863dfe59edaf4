package com.yandex.mobile.ads.impl;

/** Stand-in for one of the ad SDK's media extractors (the ad SDK is not rebuilt here): it offers none, as no ad is played. */
public final class ps0 {
    public static wk_2[] b() {
        return new wk_2[0];
    }
}
