package com.yandex.mobile.ads.core.initializer;

import com.yandex.mobile.ads.impl.vp_2;

/** Stand-in for the ad SDK's initializer (the ad SDK is not rebuilt here): it never initializes, so a status report does nothing. */
public class e_2 {

    public interface b_2 {
    }

    public static void a(e_2 initializer, b_2 listener, vp_2 status) {
    }
}
