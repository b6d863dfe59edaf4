/*
 * Supplies one fixed count through IntSource, the same value on every call.
 */
package ru.syreno.tv.utils;

import app.android.res.IntSource;

public final class ConstantProvider implements IntSource {
    @Override
    public int getCount() {
        return 26421;
    }
}
