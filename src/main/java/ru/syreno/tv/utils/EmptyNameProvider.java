/*
 * Implements Named by returning the empty string on every call.
 */
package ru.syreno.tv.utils;

import app.android.res.Named;

public final class EmptyNameProvider implements Named {
    @Override
    public String getName() {
        return "";
    }
}
