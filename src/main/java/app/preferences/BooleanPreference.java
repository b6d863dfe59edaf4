package app.preferences;

import android.content.SharedPreferences;

import compare.g_2;

public abstract class BooleanPreference extends BasePreference<Boolean> {
    public BooleanPreference(SharedPreferences sharedPreferences, String str, boolean z) {
        super(checkedPreferences(sharedPreferences, str), str, Boolean.valueOf(z));
    }

    /**
     * Runs the g_2.f checks on both arguments before the super constructor stores them.
     */
    private static final SharedPreferences checkedPreferences(SharedPreferences sharedPreferences, String str) {
        g_2.f(sharedPreferences, "sharedPreferences");
        g_2.f(str, "key");
        return sharedPreferences;
    }

    @Override
    public Boolean readValue(SharedPreferences sharedPreferences) {
        g_2.f(sharedPreferences, "<this>");
        return Boolean.valueOf(sharedPreferences.getBoolean(this.key, ((Boolean) this.defaultValue).booleanValue()));
    }

    @Override
    public SharedPreferences.Editor writeValue(SharedPreferences.Editor editor, Boolean obj) {
        // Unboxes directly, so writing null throws instead of removing the key.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        return editor.putBoolean(this.key, booleanValue);
    }
}
