/*
 * Boolean experiment setting, stored as the text "1" or "0".
 */
package com.yandex.passport.internal.preferences;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanPreference extends ExperimentItem<Boolean> {

    public BooleanPreference(String key, boolean defaultValue) {
        // The key is null-checked inside the argument expression, so the check runs before the
        // superclass constructor.
        super(checkedKey(key), Boolean.valueOf(defaultValue), ExperimentItem.ValueType.BOOLEAN);
    }

    private static String checkedKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return key;
    }

    @Override
    public Boolean parse(String value) {
        // Only "1" and "0" are recognised; null or any other text, such as "true", yields the
        // default value.
        if (value != null) {
            if (!value.equals("0")) {
                if (value.equals("1")) {
                    return Boolean.TRUE;
                }
                return (Boolean) getDefaultValue();
            }
            return Boolean.FALSE;
        }
        return (Boolean) getDefaultValue();
    }

    @Override
    public String serialize(Boolean value) {
        // A null value serializes to null instead of to "0".
        if (value == null) {
            return null;
        }
        return value.booleanValue() ? "1" : "0";
    }
}
