/*
 * Supplies a value of type T each time provide is called.
 */
package ru.syreno.tv.hd.presentation.base;

public interface ValueProvider<T> {
    T provide();
}
