package com.yandex.passport.core.experiments;

/**
 * How the password screen shows the offer to keep the password.
 */
public enum CheckboxMode {
    HIDDEN, AS_CHECKBOX
}
