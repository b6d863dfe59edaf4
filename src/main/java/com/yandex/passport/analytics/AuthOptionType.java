/*
 * Names the two sign-in options that analytics can report as AuthOption values.
 */
package com.yandex.passport.analytics;

public enum AuthOptionType implements AuthOption {
    password,
    magicLinkSent
}
