package com.yandex.mobile.ads.exo.extractor.mp4;

import com.yandex.mobile.ads.impl.wk_2;

/** Stand-in for the ad SDK's MP4 extractor (the ad SDK is not rebuilt here): it offers none, as no ad is played. */
public final class d_2 {
    public static wk_2[] d() {
        return new wk_2[0];
    }
}
