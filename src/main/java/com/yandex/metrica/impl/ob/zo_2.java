package com.yandex.metrica.impl.ob;

/** Ends a toString() text: the last value and the closing character. */
public final class zo_2 {

    private zo_2() {
    }

    public static String a(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
