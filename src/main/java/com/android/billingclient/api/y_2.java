package com.android.billingclient.api;

/** Helpers of the rule evaluator (see VariantHolder kinds 2 and 4). */
public final class y_2 {

    private y_2() {
    }

    /** A number as a whole int, dropping the fraction; NaN and the infinities give 0. */
    public static int G(Double value) {
        if (value == null || value.isNaN() || value.isInfinite() || value == 0.0) {
            return 0;
        }
        return (int) (Math.signum(value) * Math.floor(Math.abs(value)));
    }

    /** Fails at once when an evaluation runs without its context. */
    public static void H(Object context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
    }
}
