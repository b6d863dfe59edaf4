/*
 * Static entry point that switches asset validation on or off in the shared AssetsValidationConfig
 * singleton.
 */
package com.yandex.mobile.ads.nativeads;

import com.yandex.mobile.ads.impl.AssetsValidationConfig;

public final class MobileNativeAds {

    private MobileNativeAds() {}

    public static void setAssetsValidationEnabled(boolean enabled) {
        AssetsValidationConfig.getInstance().setEnabled(enabled);
    }

}
