/*
 * Context predicate that checks the repository's active uid against the filtered account list; the
 * context argument is never read.
 */
package app.passport;

import android.content.Context;

import com.yandex.passport.api.PassportAccount;
import com.yandex.passport.api.PassportUid;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class HasAccountPredicate
    implements ContextPredicate {

    public final AccountRepository accountRepository;

    public HasAccountPredicate(final AccountRepository accountRepository) {
        super();
        this.accountRepository = accountRepository;
    }

    @Override
    public Boolean invoke(final Context context) {
        // With no active uid the answer is true; with one, it is true only if some account from
        // getAccounts has an equal uid, so a stored uid absent from the list yields false.
        final PassportUid activeUid = accountRepository.getUid();
        boolean hasAccount = false;
        if (activeUid != null) {
            final List<PassportAccount> accounts = accountRepository.getAccounts();
            boolean found = false;
            if (!accounts.isEmpty()) {
                final Iterator<PassportAccount> iterator = accounts.iterator();
                while (iterator.hasNext()) {
                    // Objects.equals relies on PassportUid's own equals, and the scan stops at the
                    // first match.
                    if (Objects.equals(iterator.next().getUid(), activeUid)) {
                        found = true;
                        break;
                    }
                }
            }
            if (found) {
                hasAccount = true;
            }
        } else {
            hasAccount = true;
        }
        return hasAccount;
    }
}
