/*
 * Reads the default email from the passport account of the current uid. The result is null when
 * there is no current uid, no account for it, or the account itself has no default email.
 */
package app.user;

import app.passport.AccountRepository;
import com.yandex.passport.api.PassportAccount;
import com.yandex.passport.api.PassportUid;

import kotlin.jvm.internal.Intrinsics;

public final class PassportEmailProvider implements EmailProvider {
    public final AccountRepository passportHelper;

    public PassportEmailProvider(AccountRepository accountRepository) {
        Intrinsics.checkNotNullParameter(accountRepository, "passportHelper");
        this.passportHelper = accountRepository;
    }

    @Override // app.user.EmailProvider
    public String getEmail() {
        PassportUid uid = this.passportHelper.getUid();
        String email = null;
        if (uid != null) {
            PassportAccount account = this.passportHelper.getAccount(uid);
            if (account != null) {
                email = account.getNativeDefaultEmail();
            }
        }
        return email;
    }
}
