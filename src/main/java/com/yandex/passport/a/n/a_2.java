package com.yandex.passport.a.n;

/** A callback taking one value. */
public interface a_2<T> {
    void a(T value);
}
