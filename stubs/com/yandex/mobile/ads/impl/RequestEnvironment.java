package com.yandex.mobile.ads.impl;

/** Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: the device's environment that a request carries. */
public final class RequestEnvironment {
}
