/*
 * Integer experiment setting, stored as decimal text. It falls back to the default when the text
 * is null or NumberParser.parseIntOrNull returns null for it.
 */
package com.yandex.passport.internal.preferences;

import kotlin.jvm.internal.Intrinsics;

import app.text2.NumberParser;

public final class IntegerPreference extends ExperimentItem<Integer> {

    public IntegerPreference(String key, int defaultValue) {
        // The key is null-checked inside the argument expression, so the check runs before super.
        super(checkedKey(key), Integer.valueOf(defaultValue), ExperimentItem.ValueType.INT);
    }

    private static String checkedKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return key;
    }

    @Override
    public Integer parse(String value) {
        Integer parsed;
        return (value == null || (parsed = NumberParser.parseIntOrNull(value)) == null) ? (Integer) getDefaultValue() : parsed;
    }

    @Override
    public String serialize(Integer num) {
        // A null value serializes to null.
        return num == null ? null : String.valueOf(num.intValue());
    }
}
