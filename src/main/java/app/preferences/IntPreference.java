/*
 * Base for int preferences. It reads with getInt, falling back to the constructor default, and
 * writes with putInt under the same key.
 */
package app.preferences;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public abstract class IntPreference extends BasePreference {
    public IntPreference(SharedPreferences sharedPreferences, String str, int i) {
        super(checkedPreferences(sharedPreferences, str), str, Integer.valueOf(i));
    }

    /**
     * Runs the Intrinsics.checkNotNullParameter checks on both arguments before the super constructor stores them.
     */
    private static final SharedPreferences checkedPreferences(SharedPreferences sharedPreferences, String str) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(str, "key");
        return sharedPreferences;
    }

    @Override
    public Object readValue(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        // A missing key yields the default, for example 0 for the counters or -1 for the watched
        // position. A value of another type stored under this key makes getInt throw
        // ClassCastException.
        return Integer.valueOf(sharedPreferences.getInt(this.key, ((Number) this.defaultValue).intValue()));
    }

    @Override
    public SharedPreferences.Editor writeValue(SharedPreferences.Editor editor, Object obj) {
        // Any Number is accepted and narrowed with intValue, so a Long 7 is stored as 7. A null
        // value throws on unboxing.
        int intValue = ((Number) obj).intValue();
        SharedPreferences.Editor putInt = editor.putInt(this.key, intValue);
        Intrinsics.checkNotNullExpressionValue(putInt, "putInt(key, item)");
        return putInt;
    }
}
