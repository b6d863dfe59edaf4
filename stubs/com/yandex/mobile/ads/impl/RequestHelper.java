package com.yandex.mobile.ads.impl;

/** Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: the helper an ad loader builds its request with. */
public final class RequestHelper {
}
