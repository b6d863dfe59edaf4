/*
 * Refreshes a modern account's user info when it is stale or when forced. Freshness is the gap
 * between the clock's current seconds and the user info timestamp. When stale, it asks the backend
 * for the account's environment, passing the master token and freshness token. New info is stored
 * through the updater and the updated account is returned. A null reply only rotates the freshness
 * token, and a fresh account yields null.
 */
package com.yandex.passport.accounts.refresh;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.account.Clock;
import com.yandex.passport.account.Logger2;
import com.yandex.passport.account.ModernAccount;
import com.yandex.passport.account.UserInfo;
import com.yandex.passport.analytics.PassportEvents;
import com.yandex.passport.api.backend.AuthBackendClient;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.network.exceptions.ApiErrorException;
import com.yandex.passport.internal.network.exceptions.InvalidTokenException;

import java.io.IOException;

import org.json.JSONException;

import util.Checks;

/**
 * Refreshes the user info of modern accounts once it is no longer fresh.
 */
public class AccountRefresher {

    @NonNull
    public final AccountUpdater2 accountUpdater;

    @NonNull
    public final ClientChooser apiClientFactory;

    @NonNull
    public final Clock clock;

    /**
     * Refresh period in seconds, compared against currentTimeSeconds minus the user info
     * timestamp.
     */
    public final long refreshPeriod;

    public AccountRefresher(
            @NonNull AccountUpdater2 accountUpdater,
            @NonNull ClientChooser apiClientFactory,
            @NonNull Clock clock,
            long refreshPeriod
    ) {
        this.accountUpdater = accountUpdater;
        this.apiClientFactory = apiClientFactory;
        this.clock = clock;
        this.refreshPeriod = refreshPeriod;
    }

    @Nullable
    public ModernAccount refreshModernAccountIfNecessary(@NonNull ModernAccount account, boolean force, @NonNull PassportEvents.EventName reason)
            throws InvalidTokenException, JSONException, IOException, ApiErrorException {
        Logger2.debug("refreshModernAccountIfNecessary: refreshing " + account);
        final UserInfo userInfo = account.getUserInfo();
        final int freshTimestamp = userInfo.timestamp;
        final String freshnessToken = userInfo.freshnessToken;
        final int currentSeconds = clock.currentTimeSeconds();

        // Unless forced, skip accounts refreshed within the refresh period
        if (!force && currentSeconds >= freshTimestamp && (currentSeconds - freshTimestamp < refreshPeriod)) {
            Checks.log("refreshModernAccountIfNecessary: fresh ", account);
            return null;
        }
        // The backend client is chosen by the uid's environment.
        final AuthBackendClient apiClient = apiClientFactory.getBackendClient(account.getUid().getEnvironment());

        UserInfo updatedUserInfo;
        try {
            updatedUserInfo = apiClient.getUserInfo(account.getMasterToken(), freshnessToken);
        } catch (InvalidTokenException e) {
            // The stored master token is invalidated before rethrowing, so later calls see the
            // dead token; other exceptions propagate without changing stored state.
            accountUpdater.invalidateMasterToken(account);
            throw e;
        }
        // A null reply is treated as no new user info.
        if (updatedUserInfo != null) {
            final ModernAccount updatedAccount = account.withUserInfo(updatedUserInfo);
            accountUpdater.updateAccount(updatedAccount, reason);
            Logger2.debug("refreshModernAccountIfNecessary: refreshed " + updatedAccount);
            return updatedAccount;
        } else {
            final UserInfo.TokenRefreshPolicy policy = UserInfo.TOKEN_REFRESH_POLICY;
            // The new freshness token is derived from the current seconds and the old token.
            final String newFreshnessToken = policy.updateFreshnessToken(currentSeconds, freshnessToken);
            accountUpdater.updateFreshnessToken(account, newFreshnessToken);
            Logger2.debug("refreshModernAccountIfNecessary: touched " + account);
            // The result keeps the old body with the new token and is built locally rather than
            // re-read from the updater.
            return account.withUserInfo(policy.from(account.getUserInfo().body, newFreshnessToken));
        }
    }
}
