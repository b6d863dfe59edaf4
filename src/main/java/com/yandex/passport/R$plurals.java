/*
 * Holds two int constants naming passport plural resources, with values rising in sorted name
 * order.
 */
package com.yandex.passport;

public final class R$plurals {
    public static final int passport_call_code_placeholder = 2131820571;
    public static final int passport_reg_call_message = 2131820572;
}
