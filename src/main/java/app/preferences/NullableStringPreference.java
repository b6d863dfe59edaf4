package app.preferences;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for string preferences whose default is always null. A missing key therefore reads as null.
 */
public abstract class NullableStringPreference extends BasePreference {
    public NullableStringPreference(SharedPreferences sharedPreferences, String str, String str2, int i) {
        super(sharedPreferences, str, null);
    }

    @Override
    public Object readValue(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        return sharedPreferences.getString(this.key, (String) this.defaultValue);
    }

    @Override
    public SharedPreferences.Editor writeValue(SharedPreferences.Editor editor, Object obj) {
        String str = (String) obj;
        // SharedPreferences.Editor treats putString with a null value as removing the key, so
        // writing null clears the stored string.
        return editor.putString(this.key, str);
    }
}
