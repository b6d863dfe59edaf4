/*
 * A nullable string stored under AUTH_TOKEN_KEY. It reads null while the key is absent.
 */
package app.preferences;

import android.content.SharedPreferences;

public final class AuthTokenPreference extends NullableStringPreference {
    public AuthTokenPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, "AUTH_TOKEN_KEY", null, 4);
    }
}
