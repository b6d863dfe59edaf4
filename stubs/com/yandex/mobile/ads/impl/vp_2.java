package com.yandex.mobile.ads.impl;

/** Stand-in for the ad SDK's initialization status (the ad SDK is not rebuilt here). */
public final class vp_2 {
}
