/*
 * Declares one method, handleBack, that answers a back event with a boolean.
 */
package ru.syreno.tv.utils;

public interface BackHandler {
    boolean handleBack();
}
