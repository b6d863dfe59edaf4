/*
 * A lock-guarded string set stored under AUTH_TOKENS_FOR_LOGOUT_KEY. It reads null until it is
 * first written.
 */
package app.preferences;

import android.content.SharedPreferences;

public final class AuthTokensForLogoutPreference extends SynchronizedStringSetPreference {
    public AuthTokensForLogoutPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, "AUTH_TOKENS_FOR_LOGOUT_KEY");
    }
}
