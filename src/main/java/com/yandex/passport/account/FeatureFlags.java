package com.yandex.passport.account;

/**
 * Switches of the SDK that the host may turn before using it.
 */
public final class FeatureFlags {
    /** When set, device identifiers are not asked of the analytics SDK. */
    public static volatile boolean disableMetricaIdentifiers = false;

    private FeatureFlags() {
    }
}
