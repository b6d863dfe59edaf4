/*
 * Orders master accounts for sorting a list. The Plus flag decides first, and the account type
 * breaks the tie only when both accounts match on Plus.
 */
package com.yandex.passport.accounts.list;

import com.yandex.passport.account.MasterAccount;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class AccountComparator implements Comparator<MasterAccount> {
    // Accounts with Plus go first; then type 1 before the others and type 10 after them.
    @Override
    public int compare(MasterAccount masterAccount, MasterAccount masterAccount2) {
        Intrinsics.checkNotNullParameter(masterAccount, "first");
        Intrinsics.checkNotNullParameter(masterAccount2, "second");
        boolean hasPlus = masterAccount.hasPlus();
        if (hasPlus != masterAccount2.hasPlus()) {
            // If the first account has Plus and the second does not, hasPlus ^ true is false, so
            // -1 puts the first one earlier. The reverse case returns 1.
            return hasPlus ^ true ? 1 : -1;
        }
        boolean z = masterAccount.getAccountType() == 10;
        boolean z2 = masterAccount2.getAccountType() == 10;
        boolean z3 = masterAccount.getAccountType() == 1;
        boolean z4 = masterAccount2.getAccountType() == 1;
        if (z && z2) {
            return 0;
        }
        if (z3 && z4) {
            return 0;
        }
        if (z3) {
            return -1;
        }
        if (z4) {
            return 1;
        }
        // Reached only when neither account is type 1. For example, types 10 and 5 give 1, types 5
        // and 10 give -1, and two other types give 0.
        if (z) {
            return 1;
        }
        return z2 ? -1 : 0;
    }
}
