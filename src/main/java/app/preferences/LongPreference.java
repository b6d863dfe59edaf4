/*
 * Base for long preferences. It reads with getLong, falling back to the default, and writes with
 * putLong. The second constructor can force the default to 0 through a flag mask.
 */
package app.preferences;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public abstract class LongPreference extends BasePreference {
    public LongPreference(SharedPreferences sharedPreferences, String str, long j) {
        // Only the SharedPreferences argument is null-checked here; the key is passed straight to
        // the base.
        super(checkedPreferences(sharedPreferences), str, Long.valueOf(j));
    }

    private static final SharedPreferences checkedPreferences(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        return sharedPreferences;
    }

    @Override
    public Object readValue(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        return Long.valueOf(sharedPreferences.getLong(this.key, ((Number) this.defaultValue).longValue()));
    }

    @Override
    public SharedPreferences.Editor writeValue(SharedPreferences.Editor editor, Object obj) {
        // Any Number is accepted and widened with longValue, so an Integer 3 is stored as 3L. A
        // null value throws on unboxing.
        long longValue = ((Number) obj).longValue();
        SharedPreferences.Editor putLong = editor.putLong(this.key, longValue);
        Intrinsics.checkNotNullExpressionValue(putLong, "putLong(key, item)");
        return putLong;
    }

    // Bit 4 of the mask selects 0 as the default value
    public LongPreference(SharedPreferences sharedPreferences, String str, long j, int i) {
        // Example: mask 4 gives 4 & 4 = 4, so the default is 0 whatever j is; mask 0 keeps j. This
        // overload runs no null check.
        super(sharedPreferences, str, Long.valueOf((i & 4) != 0 ? 0L : j));
    }
}
