/*
 * Implements AccountRepository over the Passport API: accounts are listed through a filter built
 * once for the configured environment, tokens are fetched, wrapped or dropped, and the active uid
 * lives in a ValueHolder supplied by the caller. Token lookups go through AuthTokenHelper, which
 * calls back into fetchAuthToken, so failures there are logged and become null. Direct API calls
 * in getAccounts, getAccount and fetchAuthToken rethrow any failure unchanged, while logout and
 * token dropping log the failure and continue.
 */
package app.passport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.WorkerThread;

import com.yandex.passport.api.PassportAccount;
import com.yandex.passport.api.PassportApi;
import com.yandex.passport.api.PassportAuthByQrProperties;
import com.yandex.passport.api.PassportEnvironment;
import com.yandex.passport.api.PassportFilter;
import com.yandex.passport.api.PassportLoginResult;
import com.yandex.passport.api.PassportTheme;
import com.yandex.passport.api.PassportUid;

import java.util.List;

import app.functions.UnaryFunction;
import logging.Logger;
import kotlin.Unit;
import ui.selection2.ValueHolder;
import text2.ChannelListMapper;
import cyvitec.sync.ListFactory;

public class PassportAccountRepositoryImpl
    implements AccountRepository {

    public final PassportEnvironment environment;
    public final ValueHolder<PassportUid> uidStore;

    public final PassportFilter filter;
    public final PassportApi passportApi;

    public PassportAccountRepositoryImpl(
        final Context appContext,
        EnvironmentProvider environmentProvider,
        final PassportFilterProvider filter,
        final ValueHolder<PassportUid> uidStore
    ) {
        // The environment is read before createFilter so that the filter targets the same
        // environment as the sign-in intents.
        super();
        this.uidStore = uidStore;

        final PassportApi from = PassportApi.Factory.from(appContext);
        passportApi = from;
        this.environment = environmentProvider.getEnvironment();
        this.filter = filter.createFilter(this.environment);
    }

    @WorkerThread
    private void dropTokenSafely(final PassportUid uid) {
        // Mask 2 forces a null onError, so a failed token fetch is only logged and yields null,
        // and then nothing is dropped.
        final String authTokenSafe = AuthTokenHelper.getAuthTokenWithDefaults(this, uid, null, 2, null);
        if (authTokenSafe != null) {
            try {
                passportApi.dropToken(authTokenSafe);
            }
            catch (Throwable t) {
                // A failed drop is logged and swallowed, so dropAuthToken never surfaces an
                // exception from the API.
                Logger.INSTANCE.logError(t, "Drop authToken for " + uid + " failed!");
            }
        }
    }

    @Override
    public PassportUid getUid() {
        return uidStore.getItem();
    }

    @Override
    public void setUid(final PassportUid uid) {
        uidStore.accept(uid);
    }

    @Override
    public PassportAccount getAccount(final PassportUid uid) {
        try {
            final PassportAccount account = passportApi.getAccount(uid);
            return account;
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public PassportUid getUidFromIntent(final Intent intent) {
        final PassportLoginResult from = PassportLoginResult.Factory.from(intent);
        final PassportUid uid = from.getUid();
        // A uid whose value ChannelListMapper.isNotEmpty rejects is reported as null, the same as
        // having no sign-in result.
        if (!ChannelListMapper.isNotEmpty(uid.getValue())) {
            return null;
        }
        return uid;
    }

    @Override
    public PassportUid getUidFromEvent(final Intent intent) {
        final Bundle extras = intent.getExtras();
        PassportUid fromExtras;
        // An intent with no extras gives null without reaching PassportUid.Factory.
        if (extras == null) {
            fromExtras = null;
        }
        else {
            fromExtras = PassportUid.Factory.fromExtras(extras);
        }
        return fromExtras;
    }

    @Override
    public Intent createAuthIntent(final Context context) {
        // QR sign-in for the configured environment, with a dark theme and no skip button.
        final PassportAuthByQrProperties.Builder theme = PassportAuthByQrProperties.Builder.Factory.create().setEnvironment(environment).setShowSkipButton(false).setTheme(PassportTheme.DARK);
        final Intent authorizationByQrIntent = passportApi.createAuthorizationByQrIntent(context, theme.build());
        return authorizationByQrIntent;
    }

    @Override
    public void logout() {
        // The stored uid is cleared even when no uid was set or the Passport logout fails, so
        // local state always ends signed out.
        final PassportUid uid = getUid();
        if (uid != null) {
            try {
                passportApi.logout(uid);
            }
            catch (Throwable t) {
                Logger.INSTANCE.logError(t, "Logout of " + uid + " is failed");
            }
        }
        uidStore.accept(null);
    }

    @Override
    public List<PassportAccount> getAccounts() {
        try {
            final List<PassportAccount> accounts = passportApi.getAccounts(filter);
            // Only accounts whose uid value passes ChannelListMapper.isNotEmpty are added to the
            // list from ListFactory, the same check getUidFromIntent applies.
            final List<PassportAccount> emptyList = ListFactory.newEmptyList(accounts, "api.getAccounts(filter)");
            for (final PassportAccount passportAccount : accounts) {
                if (ChannelListMapper.isNotEmpty(passportAccount.getUid().getValue())) {
                    emptyList.add(passportAccount);
                }
            }
            return emptyList;
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String fetchAuthToken(final PassportUid uid) {
        try {
            // Failures propagate unchanged; getAuthToken is the variant that catches them.
            final String value = passportApi.getToken(uid).getValue();
            return value;
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getAuthToken(final PassportUid uid, final UnaryFunction<? super Throwable, Unit> onError) {
        return AuthTokenHelper.getAuthTokenSafe(this, uid, onError);
    }

    @Override
    public void dropAuthToken(final PassportUid uid) {
        dropTokenSafely(uid);
    }

    // Rethrows checked exceptions of the Passport API without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The declared RuntimeException return lets callers write throw sneakyThrow(t), which
        // tells the compiler the method ends there; the cast to T is unchecked, so the original
        // throwable escapes as it is.
        throw (T) thrown;
    }
}
