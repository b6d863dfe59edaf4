/*
 * Holds five int constants naming the passport menu resources, each a compile-time constant, with
 * values that rise in the same order as the sorted names.
 */
package com.yandex.passport;

public final class R$menu {
    public static final int passport_auth_sdk = 2131689474;
    public static final int passport_call_confirm = 2131689475;
    public static final int passport_password = 2131689477;
    public static final int passport_social_reg = 2131689478;
    public static final int passport_username = 2131689479;
}
