package com.yandex.mobile.ads.impl;

/** Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: the app's request data. */
public final class AppContext implements AdRequestContext {
}
