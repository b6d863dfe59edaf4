package com.yandex.passport.a.u.l.settings;

/**
 * Stand-in for the sign-in SDK's mail server settings screen: nothing creates it here, and a new
 * state b_2 passed to f shows nothing.
 */
public class i_2 {

    public static class b_2 {
    }

    public static void f(i_2 screen, b_2 state) {
    }
}
