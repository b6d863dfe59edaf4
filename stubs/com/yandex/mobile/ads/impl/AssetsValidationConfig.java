package com.yandex.mobile.ads.impl;

/**
 * Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: whether native ad assets are checked before an ad is shown.
 */
public final class AssetsValidationConfig {

    private static final AssetsValidationConfig INSTANCE = new AssetsValidationConfig();

    private volatile boolean enabled = true;

    public static AssetsValidationConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
