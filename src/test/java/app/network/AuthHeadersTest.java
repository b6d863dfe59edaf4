/*
 * Sends real OkHttp calls through AuthHeaderInterceptor to a loopback HttpServer and inspects the
 * headers that arrived. start stores a device token and builds the interceptor from the Passport
 * account repository and the device and auth token preferences, all over one preferences file. A
 * test that writes a uid into that file therefore changes what the interceptor sees. Each test
 * sends one request to /profiles/me and checks which of Authorization and device-token reached the
 * server.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.yandex.passport.account.Environment;
import com.yandex.passport.account.Uid;
import com.yandex.passport.account.impl.PassportApiImpl;
import com.yandex.passport.api.Passport;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import app.auth.PassportProductionEnvironment;
import app.di5.AuthHeaderInterceptor;
import app.passport.PassportAccountRepositoryImpl;
import app.passport.PassportFilterFactory;
import app.preferences.AuthTokenPreference;
import app.preferences.DeviceTokenPreference;
import app.preferences.PassportUidPreference;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The backend requests' credentials: the account's OAuth token when signed in, else the device token, and none over a caller's own. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthHeadersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = context.getSharedPreferences("ott_preferences", Context.MODE_PRIVATE);
    private HttpServer server;
    /**
     * The handler replaces this on each request before it answers, and execute only returns after
     * the answer, so the asserts read the headers of the request just sent.
     */
    private Headers received;
    private OkHttpClient client;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system choose a free loopback port, which send reads back through
        // getAddress.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            received = exchange.getRequestHeaders();
            // Status 204 with length -1 sends no body, so closing the response in send ends the
            // exchange at once.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        new DeviceTokenPreference(preferences).setItem("device-1");
        PassportAccountRepositoryImpl accounts = new PassportAccountRepositoryImpl(context, PassportProductionEnvironment.INSTANCE,
                new PassportFilterFactory(), new PassportUidPreference(preferences));
        // The interceptor gets its own new preference objects over the same file, so it reads the
        // device token written just above.
        client = new OkHttpClient.Builder().addInterceptor(new AuthHeaderInterceptor(accounts, new DeviceTokenPreference(preferences),
                new AuthTokenPreference(preferences))).build();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private void send(Request.Builder request) throws Exception {
        client.newCall(request.url("http://127.0.0.1:" + server.getAddress().getPort() + "/profiles/me").build()).execute().close();
    }

    @Test
    public void anonymousRequestsCarryTheDeviceToken() throws Exception {
        send(new Request.Builder());
        assertEquals("device-1", received.getFirst("device-token"));
        assertNull(received.getFirst("Authorization"));
    }

    @Test
    public void signedInRequestsCarryTheAccountsTokenInstead() throws Exception {
        // The uid is built for the production environment, the same one the repository was given,
        // and is stored in the account's user data as its serialized string.
        Uid uid = Uid.Companion.getFactory().create(Environment.PRODUCTION, 4000123L);
        Account account = new Account("alice", PassportApiImpl.ACCOUNT_TYPE);
        AccountManager.get(context).addAccountExplicitly(account, null, null);
        AccountManager.get(context).setUserData(account, "uid", uid.toSerializedString());
        Passport.initializePassport(context, Passport.createPassportPropertiesBuilder()
                .addCredentials(Environment.PRODUCTION, Passport.createPassportCredentials("client", "secret")).build());
        // The token is stored under the same client name the credentials were registered with, and
        // the uid written to the preferences next is what links the interceptor to this account.
        AccountManager.get(context).setAuthToken(account, "client", "token-1");
        new PassportUidPreference(preferences).setItem(uid);

        send(new Request.Builder());

        assertEquals("OAuth token-1", received.getFirst("Authorization"));
        assertNull(received.getFirst("device-token"));
        // Besides setting the header, the interceptor writes the account's token into
        // AuthTokenPreference.
        assertEquals("token-1", new AuthTokenPreference(preferences).getItem());
    }

    @Test
    public void aCallersOwnTokenIsLeftAlone() throws Exception {
        // A request that already carries Authorization reaches the server with it unchanged and
        // without a device token.
        send(new Request.Builder().header("Authorization", "OAuth own"));
        assertEquals("OAuth own", received.getFirst("Authorization"));
        assertNull(received.getFirst("device-token"));
    }
}
