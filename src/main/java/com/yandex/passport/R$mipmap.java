/*
 * Holds a single int constant, passport_ic_suspicious_enter, for the mipmap resource group.
 */
package com.yandex.passport;

public final class R$mipmap {
    public static final int passport_ic_suspicious_enter = 2131755010;
}
