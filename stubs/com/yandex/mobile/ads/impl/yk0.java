package com.yandex.mobile.ads.impl;

/** Stand-in for the ad SDK's request error (the ad SDK is not rebuilt here). */
public final class yk0 {
}
