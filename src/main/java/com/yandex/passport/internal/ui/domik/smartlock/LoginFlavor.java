/*
 * Two login flavors whose string form is the lowercase value rather than the constant name.
 */
package com.yandex.passport.internal.ui.domik.smartlock;

public enum LoginFlavor {
    Portal("portal"),
    Neophonish("neophonish");

    public final String value;

    LoginFlavor(String str) {
        this.value = str;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
