package com.yandex.mobile.ads.impl;

/** Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: an ad server's error report. */
public final class AdResponseError {
}
