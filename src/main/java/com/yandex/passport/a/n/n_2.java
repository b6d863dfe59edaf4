package com.yandex.passport.a.n;

/** A function of one value. */
public interface n_2<T, R> {
    R a_7(T value);
}
