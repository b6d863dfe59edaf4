package com.yandex.mobile.ads.base;

import com.yandex.mobile.ads.impl.yk0;

/** Stand-in for the ad SDK's ad loader (the ad SDK is not rebuilt here): no ad is ever loaded, so an error report does nothing. */
public class p_2 {

    public static void a(p_2 loader, yk0 error, String message) {
    }
}
