/*
 * Base for boolean preferences. It reads with getBoolean, falling back to the default given to the
 * constructor, and writes with putBoolean under the same key.
 */
package app.preferences;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public abstract class BooleanPreference extends BasePreference<Boolean> {
    public BooleanPreference(SharedPreferences sharedPreferences, String str, boolean z) {
        // The primitive default is boxed here so it fits the generic defaultValue field of the
        // base class.
        super(checkedPreferences(sharedPreferences, str), str, Boolean.valueOf(z));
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
    public Boolean readValue(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        // A missing key yields the default, for example false when the constructor got false. If a
        // value of another type is stored under this key, getBoolean throws ClassCastException.
        return Boolean.valueOf(sharedPreferences.getBoolean(this.key, ((Boolean) this.defaultValue).booleanValue()));
    }

    @Override
    public SharedPreferences.Editor writeValue(SharedPreferences.Editor editor, Boolean obj) {
        // Unboxing happens before the put, so a null value throws NullPointerException. Callers
        // must pass a non-null Boolean.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        return editor.putBoolean(this.key, booleanValue);
    }
}
