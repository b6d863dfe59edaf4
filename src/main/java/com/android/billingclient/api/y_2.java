package com.android.billingclient.api;

import app.rules.NumberValue;
import app.rules.ObjectValue;
import app.rules.Value;

import com.google.android.gms.internal.measurement.zzbl;

import java.util.List;
import java.util.Objects;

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

    /** The command of an operator's name. */
    public static zzbl L(String name) {
        return zzbl.valueOf(name);
    }

    /** Fails unless the command got exactly count arguments. */
    public static void O(String name, int count, List<?> arguments) {
        if (arguments.size() != count) {
            throw new IllegalArgumentException(name + " takes " + count + " arguments, got " + arguments.size());
        }
    }

    /** Strict equality (===): values of the same kind, then equal as numbers, objects or text. */
    public static boolean S(Value left, Value right) {
        if (!left.getClass().equals(right.getClass())) {
            return false;
        }
        if (left instanceof NumberValue) {
            // NaN is unequal even to itself, and 0 equals -0.
            return left.numberValue().doubleValue() == right.numberValue().doubleValue();
        }
        if (left instanceof ObjectValue) {
            return Objects.equals(left.objectValue(), right.objectValue());
        }
        return left == right || left.stringValue().equals(right.stringValue());
    }

    /** Fails at once when an evaluation runs without its context. */
    public static void H(Object context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
    }
}
