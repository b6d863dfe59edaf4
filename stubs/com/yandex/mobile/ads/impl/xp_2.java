package com.yandex.mobile.ads.impl;

/** Stand-in for the ad SDK's initialization reporter (the ad SDK is not rebuilt here). */
public final class xp_2 {

    public interface a_2 {
        void a(vp_2 status);
    }
}
