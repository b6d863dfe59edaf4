package com.yandex.mobile.ads.impl;

/** Stand-in for the ad SDK's message callback (the ad SDK is not rebuilt here). */
public interface sa_2 {
    void a(String message);
}
