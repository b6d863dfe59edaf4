/*
 * Exercises the PassportApi facade against accounts placed directly in Robolectric's
 * AccountManager. The tests cover filtering by environment, sign-out and its ACCOUNT_REMOVED
 * broadcast, reading and dropping stored tokens, fetching a token from a local SignInServer stub,
 * the QR sign-in intent, and the round trip of login properties through a Bundle. addAccount
 * writes the uid and first_name user data that getAccounts reads back. parcelled pushes Bundles
 * through a real Parcel so that values must survive serialisation.
 */
package com.yandex.passport.account.impl;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;

import com.yandex.passport.account.Environment;
import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.account.Uid;
import com.yandex.passport.api.Passport;
import com.yandex.passport.api.PassportAccount;
import com.yandex.passport.api.PassportApi;
import com.yandex.passport.api.PassportAuthByQrProperties;
import com.yandex.passport.api.PassportTheme;
import com.yandex.passport.api.PassportUid;
import com.yandex.passport.api.exception.PassportAccountNotFoundException;
import com.yandex.passport.api.exception.PassportException;
import com.yandex.passport.internal.parcel.WebViewProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import passportstub.SignInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The accounts the SDK keeps on the device: the list the app shows, their tokens and sign-out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PassportApiTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The account is added under PassportApiImpl.ACCOUNT_TYPE with no password or extras; the uid
     * must be stored in serialized form for the API to recognise the account.
     */
    private Account addAccount(String name, Uid uid) {
        Account account = new Account(name, PassportApiImpl.ACCOUNT_TYPE);
        AccountManager manager = AccountManager.get(context);
        manager.addAccountExplicitly(account, null, null);
        manager.setUserData(account, "uid", uid.toSerializedString());
        manager.setUserData(account, "first_name", name);
        return account;
    }

    @Test
    public void signOutRemovesTheAccountAndTellsTheApp() throws Exception {
        // The two accounts sit in different environments, so the production-only filter below must
        // drop bob.
        Uid production = Uid.Companion.getFactory().create(Environment.PRODUCTION, 4000123L);
        Uid testing = Uid.Companion.getFactory().create(Environment.TESTING, 4000456L);
        addAccount("alice", production);
        addAccount("bob", testing);
        PassportApi api = PassportApi.Factory.from(context);

        List<PassportAccount> accounts = api.getAccounts(
                Passport.createPassportFilterBuilder().setPrimaryEnvironment(Environment.PRODUCTION).build());
        assertEquals(1, accounts.size());
        assertEquals(production, accounts.get(0).getUid());
        assertEquals("alice", accounts.get(0).getFirstName());

        List<PassportUid> removed = new ArrayList<>();
        // The receiver is registered before logout so that the broadcast sent during sign-out is
        // caught.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                removed.add(PassportUid.Factory.fromExtras(intent.getExtras()));
            }
        }, new IntentFilter("com.yandex.passport.client.ACCOUNT_REMOVED"));

        api.logout(production);
        // The broadcast is delivered through the main looper, so idling it lets onReceive run
        // before the assertions.
        ShadowLooper.idleMainLooper();

        assertEquals(1, removed.size());
        assertEquals(production, removed.get(0));
        assertTrue(api.getAccounts(
                Passport.createPassportFilterBuilder().setPrimaryEnvironment(Environment.PRODUCTION).build()).isEmpty());
        // After alice is removed, bob's testing uid is the only one left, and the test expects it
        // to be the current account.
        assertEquals(testing, api.getCurrentAccount().getUid());
    }

    @Test
    public void tokenIsTheOneIssuedToTheClient() throws Exception {
        Uid uid = Uid.Companion.getFactory().create(Environment.PRODUCTION, 4000123L);
        Account account = addAccount("alice", uid);
        // The client credentials must be registered before a token is requested, because the
        // stored token is looked up under the client id "client".
        Passport.initializePassport(context, Passport.createPassportPropertiesBuilder()
                .addCredentials(Environment.PRODUCTION, Passport.createPassportCredentials("client", "secret"))
                .build());
        // The auth token type is the client id, matching the credentials above, so getToken must
        // return "token-1" without asking a server.
        AccountManager.get(context).setAuthToken(account, "client", "token-1");
        PassportApi api = PassportApi.Factory.from(context);

        assertEquals("token-1", api.getToken(uid).getValue());
        api.dropToken("token-1");
        // After dropToken, AccountManager must no longer return "token-1" for that account and
        // token type.
        assertFalse("token-1".equals(AccountManager.get(context).peekAuthToken(account, "client")));
    }

    @Test
    public void tokenNotIssuedYetIsAskedOfTheSignInServer() throws Exception {
        Uid uid = Uid.Companion.getFactory().create(Environment.PRODUCTION, 4000123L);
        Account account = addAccount("alice", uid);
        // The master token is stored as the account's password; the request checked at the end
        // must carry it as access_token.
        AccountManager.get(context).setPassword(account, "master-1");
        Passport.initializePassport(context, Passport.createPassportPropertiesBuilder()
                .addCredentials(Environment.PRODUCTION, Passport.createPassportCredentials("client", "secret"))
                .build());
        // Port 0 lets the system choose a free port; baseUrl then reports the actual address.
        SignInServer server = SignInServer.start(0);
        // This property points the API at the stub. It is cleared in finally so that later tests
        // do not send requests to a server that has been stopped.
        System.setProperty(PassportApiImpl.BACKEND_URL_PROPERTY, server.baseUrl());
        try {
            PassportApi.Factory.from(context).getToken(uid);
            // Reaching this line means getToken returned normally even though the stub refused it,
            // which fails the test.
            throw new AssertionError("a token the server refused was handed out");
        } catch (PassportException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("invalid_grant"));
        } finally {
            System.clearProperty(PassportApiImpl.BACKEND_URL_PROPERTY);
            server.stop();
        }
        // The stub keeps its recorded requests after stop, so exactly one /1/token call with the
        // x-token grant, the stored master token and the client id can be checked afterwards.
        assertEquals(1, server.requests().size());
        String request = server.requests().get(0);
        assertTrue(request, request.startsWith("/1/token ") && request.contains("grant_type=x-token")
                && request.contains("access_token=master-1") && request.contains("client_id=client"));
    }

    @Test(expected = PassportAccountNotFoundException.class)
    public void tokenOfUnknownAccountIsRefused() throws Exception {
        // Uid 7 was never added to AccountManager, so the lookup must fail with
        // PassportAccountNotFoundException.
        PassportApi.Factory.from(context).getToken(Uid.Companion.getFactory().create(Environment.PRODUCTION, 7L));
    }

    @Test
    public void qrSignInOpensTheWebViewScreenWithItsProperties() {
        PassportAuthByQrProperties properties = PassportAuthByQrProperties.Builder.Factory.create()
                .setEnvironment(Environment.TESTING).setShowSkipButton(false).setTheme(PassportTheme.DARK).build();
        // The intent must name AuthInWebViewActivity and carry the QR properties as
        // WebViewProperties in its extras.
        Intent intent = PassportApi.Factory.from(context).createAuthorizationByQrIntent(context, properties);

        assertEquals("com.yandex.passport.internal.ui.tv.AuthInWebViewActivity", intent.getComponent().getClassName());
        // The extras go through a real Parcel first, so the environment, the theme and the
        // disabled skip button must survive serialisation, not just sit in the Bundle.
        WebViewProperties read = WebViewProperties.Companion.fromBundle(parcelled(intent.getExtras()));
        assertEquals(Environment.TESTING, read.getEnvironment());
        assertEquals(PassportTheme.DARK, read.getTheme());
        assertFalse(read.isShowSkipButton());
    }

    /** App runs its passport-process start only where the SDK's provider runs in ":passport". */
    @Test
    public void appProcessIsNotThePassportProcess() {
        assertFalse(Passport.isInPassportProcess());
    }

    @Test
    public void loginPropertiesSurviveTheBundle() {
        LoginProperties properties = (LoginProperties) Passport.createPassportLoginPropertiesBuilder()
                .setFilter(Passport.createPassportFilterBuilder().setPrimaryEnvironment(Environment.TESTING).build())
                .setTheme(PassportTheme.DARK)
                .selectAccount(Uid.Companion.getFactory().create(Environment.TESTING, 4000123L))
                .build();
        // Equality covers the filter, the theme and the selected account, so all three must come
        // back from the Bundle unchanged.
        assertEquals(properties, LoginProperties.Companion.fromBundle(parcelled(properties.toBundle())));
    }

    /**
     * Writes the Bundle into a Parcel and reads a new Bundle from it, rewinding in between. The
     * Parcel is recycled after reading because the returned Bundle no longer needs it.
     */
    private static Bundle parcelled(Bundle bundle) {
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle read = parcel.readBundle();
        parcel.recycle();
        return read;
    }
}
