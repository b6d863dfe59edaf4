/*
 * Turns the signed-in account into player credentials, returning null at the first missing piece.
 */
package app.player.wiring;

import com.yandex.passport.api.PassportUid;

import app.passport.AccountRepository;
import app.passport.AuthTokenHelper;

import kotlin.jvm.internal.Intrinsics;

import ru.yandex.video.config.AccountProvider;

public final class PassportAccountModule {
    /** Returns the signed-in account's credentials, or null when there is no account or no token. */
    public final AccountProvider provideAccountProvider(AccountRepository accountRepository) {
        // The failure message names the argument "passportHelper", not the parameter name.
        Intrinsics.checkNotNullParameter(accountRepository, "passportHelper");
        PassportUid uid = accountRepository.getUid();
        if (uid == null) {
            return null;
        }
        String authTokenSafe = AuthTokenHelper.getAuthTokenWithDefaults(accountRepository, uid, null, 2, null);
        if (authTokenSafe == null) {
            return null;
        }
        // The uid's value is stored as its String.valueOf text.
        return new AccountCredentials(authTokenSafe, String.valueOf(uid.getValue()));
    }
}
