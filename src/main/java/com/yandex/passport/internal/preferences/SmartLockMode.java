package com.yandex.passport.internal.preferences;

/**
 * How the sign-in flow offers to save the password in Smart Lock.
 */
public enum SmartLockMode {
    DISABLED, AS_DIALOG, AS_CHECKBOX
}
