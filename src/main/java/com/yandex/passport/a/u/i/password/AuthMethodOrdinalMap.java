package com.yandex.passport.a.u.i.password;

import com.yandex.passport.internal.ui.domik.AuthMethodState;

public final class AuthMethodOrdinalMap {
    // Switch position for each action type, indexed by the enum ordinal.
    public static final int[] SWITCH_MAP = new int[AuthMethodState.AuthMethod.ActionType.values().length];

    static {
        SWITCH_MAP[AuthMethodState.AuthMethod.ActionType.PASSWORD.ordinal()] = 1;
        SWITCH_MAP[AuthMethodState.AuthMethod.ActionType.SMS.ordinal()] = 2;
        SWITCH_MAP[AuthMethodState.AuthMethod.ActionType.MAGIC_LINK.ordinal()] = 3;
        SWITCH_MAP[AuthMethodState.AuthMethod.ActionType.NEO_PHONISH_RESTORE.ordinal()] = 4;
        SWITCH_MAP[AuthMethodState.AuthMethod.ActionType.SOCIAL.ordinal()] = 5;
    }
}
