/*
 * Picks the account to sign in automatically from a list of master accounts, according to a
 * PassportAutoLoginMode. An account qualifies only when its uid is not filtered in
 * PreferencesHelper and a client token can be obtained for it with the credentials configured for
 * its environment. With ONE_OR_MORE_ACCOUNT the list is ordered by account type and then by Plus,
 * and the first qualifying account wins. With EXACTLY_ONE_ACCOUNT only a single-element list is
 * considered. Token requests run on the calling thread.
 */
package com.yandex.passport.autologin;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.yandex.passport.api.PassportAutoLoginMode;
import com.yandex.passport.account.ClientCredentials;
import com.yandex.passport.account.Logger2;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.account.data.tokens.TokenProvider;
import com.yandex.passport.database.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AutoLoginController {

    public final TokenProvider clientTokenInteractor;
    public final PreferencesHelper preferencesHelper;
    public final PassportProperties2 properties;

    public AutoLoginController(TokenProvider clientTokenInteractor, 
                               PreferencesHelper preferencesHelper, PassportProperties2 properties) {
        this.clientTokenInteractor = clientTokenInteractor;
        this.preferencesHelper = preferencesHelper;
        this.properties = properties;
    }

    /**
     * Возвращает аккаунт для автологина или null, если подходящего аккаунта нет.
     * В режиме {@link PassportAutoLoginMode#ONE_OR_MORE_ACCOUNT} аккаунты с Плюсом проверяются первыми.
     */
    @WorkerThread
    public final MasterAccount getAutoLoginAccount(PassportAutoLoginMode autoLoginMode,
                                                   List<? extends MasterAccount> masterAccounts) {
        MasterAccount resultMasterAccount = null;
        switch (autoLoginMode) {
            case ONE_OR_MORE_ACCOUNT:
                // Type ordering is applied first, then a stable split puts Plus accounts ahead.
                // For A (type 7, Plus), B (non-test type 1, no Plus) and C (type 6, Plus), sorting
                // gives B, C, A, and the final order is C, A, B.
                List<MasterAccount> sortAccounts = sortMasterAccounts(masterAccounts);
                List<MasterAccount> plusAccounts = new ArrayList<>();
                List<MasterAccount> noPlusAccounts = new ArrayList<>();
                for (MasterAccount account : sortAccounts) {
                    if (account.hasPlus()) {
                        plusAccounts.add(account);
                    } else {
                        noPlusAccounts.add(account);
                    }
                }
                List<MasterAccount> normalOrdered =
                        CollectionsKt.plus(plusAccounts, noPlusAccounts);
                // Stops at the first account that is not filtered and whose token fetch succeeds;
                // if none does, null is returned.
                for (MasterAccount account : normalOrdered) {
                    if (!isAccountFiltered(account)) {
                        if (tryAuthToken(account)) {
                            resultMasterAccount = account;
                            break;
                        }
                    }
                }
                break;
            case EXACTLY_ONE_ACCOUNT:
                // Any other list size, including zero, yields null. This branch does not sort, so
                // a single type 10 account can still be chosen here, although the other mode drops
                // it.
                if (masterAccounts.size() == 1) {
                    MasterAccount result = masterAccounts.get(0);
                    if (!isAccountFiltered(result)) {
                        if (tryAuthToken(result))
                            resultMasterAccount = result;
                    }
                }
                break;
            default:
                // Reached only for enum constants not handled by the two cases above.
                throw new IllegalStateException("Unknown PassportAutoLoginMode");
        }

        return resultMasterAccount;
    }

    @VisibleForTesting
    public final List<MasterAccount> sortMasterAccounts(List<? extends MasterAccount> masterAccounts) {
        // Buckets keep input order. The result concatenates non-test type 1, type 6, type 7,
        // test-environment type 1, then all other types, and type 10 accounts are dropped.
        List<MasterAccount> type1Accounts = new ArrayList<>();
        List<MasterAccount> type6Accounts = new ArrayList<>();
        List<MasterAccount> type7Accounts = new ArrayList<>();
        List<MasterAccount> type1TestAccounts = new ArrayList<>();
        List<MasterAccount> otherAccounts = new ArrayList<>();

        for (MasterAccount account : masterAccounts) {
            switch (account.getAccountType()) {
                case 1:
                    if (account.getUid().getEnvironment().isTest())
                        type1TestAccounts.add(account);
                    else
                        type1Accounts.add(account);
                    break;
                case 6:
                    type6Accounts.add(account);
                    break;
                case 7:
                    type7Accounts.add(account);
                    break;
                case 10:
                    break;
                default:
                    otherAccounts.add(account);
                    break;
            }
        }

        List<MasterAccount> sortAccounts = new ArrayList<>();
        sortAccounts.addAll(type1Accounts);
        sortAccounts.addAll(type6Accounts);
        sortAccounts.addAll(type7Accounts);
        sortAccounts.addAll(type1TestAccounts);
        sortAccounts.addAll(otherAccounts);
        return sortAccounts;
    }

    public final void disableAutoLogin(List<? extends MasterAccount> masterAccounts) {
        for (MasterAccount account : masterAccounts) {
            // Passes true for each account's uid, then for the global flag.
            preferencesHelper.setAutoLogin(account.getUid(), true);
        }
        preferencesHelper.setGlobalAutoLogin(true);
    }

    public final boolean tryAuthToken(MasterAccount account) {
        // Success means only that getToken returned without throwing; the returned token is
        // discarded.
        try {
            ClientCredentials clientCredentials = properties.getCredentials(account.getUid().getEnvironment());
            // With no credentials for the account's environment, no token request is made.
            if (clientCredentials == null)
                return false;
            clientTokenInteractor.getToken(account, clientCredentials, properties, null);
            return true;
        } catch (Exception e) {
            Logger2.error("Error get auth token", e);
            return false;
        }
    }

    public final boolean isAccountFiltered(MasterAccount masterAccount) {
        return preferencesHelper.isUidFiltered(masterAccount.getUid());
    }
}
