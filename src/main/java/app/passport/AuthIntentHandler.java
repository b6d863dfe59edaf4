/*
 * Builds the intent that starts sign-in and reads the signed-in uid back from a result intent.
 */
package app.passport;

import android.content.Context;
import android.content.Intent;

import com.yandex.passport.api.PassportUid;

public interface AuthIntentHandler {
    PassportUid getUidFromIntent(final Intent intent);
    Intent createAuthIntent(final Context context);
}
