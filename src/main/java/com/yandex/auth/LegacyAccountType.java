package com.yandex.auth;

import androidx.annotation.Nullable;

/**
 * Types of the accounts the older SDK stored in the system account manager, by name.
 */
public final class LegacyAccountType {
    public static final int REGULAR = 1;
    public static final int TEAM = 2;

    private LegacyAccountType() {
    }

    /**
     * A missing or unknown name gives REGULAR.
     */
    public static int from(@Nullable String name) {
        return "team".equals(name) ? TEAM : REGULAR;
    }

    public static String toString(int type) {
        return type == TEAM ? "team" : "regular";
    }
}
