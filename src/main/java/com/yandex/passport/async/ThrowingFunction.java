/*
 * Function from T to R that may throw checked exceptions; note that the result type is listed
 * first.
 */
package com.yandex.passport.async;

public interface ThrowingFunction<R, T> {
    R apply(T t) throws Exception;
}
