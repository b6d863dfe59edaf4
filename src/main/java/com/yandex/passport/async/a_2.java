package com.yandex.passport.async;

/**
 * A Consumer under the method name some callers implement.
 */
public interface a_2 extends Consumer<Object> {
    void a(Object value);

    @Override
    default void accept(Object value) {
        a(value);
    }
}
