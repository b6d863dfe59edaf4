package com.yandex.passport.async;

/**
 * Takes the result (or the error) of a task when it is ready.
 */
public interface Consumer<T> {
    void accept(T value);
}
