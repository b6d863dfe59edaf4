package com.yandex.passport.async;

/**
 * A ThrowingFunction under the method name some callers implement.
 */
public interface n_2 extends ThrowingFunction<Object, Object> {
    Object a_7(Object value) throws Exception;

    @Override
    default Object apply(Object value) throws Exception {
        return a_7(value);
    }
}
