/*
 * Base for long preferences where absence is meaningful. A missing key reads as null rather than
 * as a default number, and storing null deletes the key.
 */
package app.preferences;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public abstract class NullableLongPreference extends BasePreference {
    public NullableLongPreference(SharedPreferences sharedPreferences, String str) {
        super(sharedPreferences, str, null);
    }

    @Override
    public final Object readValue(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Long l = null;
        // The presence check is what turns a missing key into null. The 0L fallback passed to
        // getLong is never used, because the key is known to exist at that point.
        if (sharedPreferences.contains(this.key)) {
            Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
            l = Long.valueOf(sharedPreferences.getLong(this.key, 0L));
        }
        return l;
    }

    // A null value removes the key
    @Override
    public final SharedPreferences.Editor writeValue(SharedPreferences.Editor editor, Object obj) {
        SharedPreferences.Editor putLong;
        if (obj == null) {
            putLong = null;
        } else {
            putLong = editor.putLong(this.key, ((Number) obj).longValue());
            Intrinsics.checkNotNullExpressionValue(putLong, "putLong(key, item)");
        }
        // Example: writing 5L puts 5, so a later read gives 5. Writing null next removes the key,
        // so a later read gives null.
        if (putLong == null) {
            putLong = editor.remove(this.key);
            Intrinsics.checkNotNullExpressionValue(putLong, "remove(key)");
        }
        return putLong;
    }
}
