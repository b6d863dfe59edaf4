/*
 * Builds the network side of the SDK: an HTTP client, a backend client and a frontend client for
 * each of five environments, a bitmap loader and the account action handler. Each backend client
 * goes through createBackendClient, which takes the environment's credentials from the properties.
 * Its address comes from the baseUrls map, which only the production and testing providers take,
 * or else from the backend URL system property that provideString reads. Every frontend client
 * takes the system property's value. HOST_TEMPLATE_TO_ENVIRONMENT is a static map, filled once
 * when the class loads, that pairs host templates with environments.
 */
package com.yandex.passport.di.factory;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.passport.account.ClientCredentials;
import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.account.EncryptedCredentials;
import com.yandex.passport.account.Environment;
import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.account.impl.PassportApiImpl;
import com.yandex.passport.actions.AccountActionHandler;
import com.yandex.passport.actions.LocalAccountActionHandler;
import com.yandex.passport.analytics.CallTracker;
import com.yandex.passport.analytics.DeviceInfoProvider;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.api.backend.AuthBackendClient;
import com.yandex.passport.api.backend.FrontendClient;
import com.yandex.passport.api.request.BitmapLoader;
import com.yandex.passport.api.request.PassportRequestBuilder;
import com.yandex.passport.device.environment.ResponseParser;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * The sign-in server's address and the client that reaches it. The address is the setting the
 * passport API reads, so every request goes to the server the host names.
 */
public class NetworkModule {
    /** The sign-in server's host in each environment; %s stands for the top-level domain. */
    public static final Map<String, Environment> HOST_TEMPLATE_TO_ENVIRONMENT = new LinkedHashMap<>();

    static {
        // A LinkedHashMap keeps insertion order, so iteration meets production first and the
        // release candidate last. Formatting a template with String.format and a top-level domain
        // fills its %s.
        HOST_TEMPLATE_TO_ENVIRONMENT.put("passport.yandex.%s", Environment.PRODUCTION);
        HOST_TEMPLATE_TO_ENVIRONMENT.put("passport.yandex-team.%s", Environment.TEAM_PRODUCTION);
        HOST_TEMPLATE_TO_ENVIRONMENT.put("passport-test.yandex.%s", Environment.TESTING);
        HOST_TEMPLATE_TO_ENVIRONMENT.put("passport-test.yandex-team.%s", Environment.TEAM_TESTING);
        HOST_TEMPLATE_TO_ENVIRONMENT.put("passport-rc.yandex.%s", Environment.RC);
    }

    /**
     * The loader takes whatever client it is given, and it shares that client's connections with
     * the backend clients only when it gets the same instance from provideOkHttpClient.
     */
    @NonNull
    public BitmapLoader provideApi(@NonNull OkHttpClient client) {
        return new BitmapLoader(client);
    }

    /**
     * Each call makes a new default OkHttpClient, and each instance has its own connection pool
     * and dispatcher, so separate calls share nothing.
     */
    public OkHttpClient provideOkHttpClient(@NonNull PassportProperties2 passportProperties) {
        return new OkHttpClient();
    }

    /** Null when no sign-in server is set; the factory then refuses it. */
    public String provideBaseUrl(@NonNull PassportProperties2 passportProperties) {
        // The property is read on every call, so a value set later is seen by later calls.
        return System.getProperty(PassportApiImpl.BACKEND_URL_PROPERTY);
    }

    /** The sign-in server of the testing environment: the same server the host names, or none. */
    @NonNull
    public String provideString() {
        // An unset property becomes an empty string so the result stays non-null. serverUrl relies
        // on this for every frontend client and for every backend client whose address is null.
        String baseUrl = System.getProperty(PassportApiImpl.BACKEND_URL_PROPERTY);
        return baseUrl != null ? baseUrl : "";
    }

    @NonNull
    public AuthBackendClient provideAccountsRepository(@NonNull OkHttpClient okHttpClient, @NonNull ResponseParser responseParser,
            @NonNull CallTracker callTracker, @NonNull Map<Integer, String> baseUrls, @NonNull DeviceInfoProvider deviceInfoProvider,
            @NonNull ContextUtils contextUtils, @NonNull PassportProperties2 passportProperties) {
        // The production address comes from baseUrls under the environment's integer key. A
        // missing key gives null, and createBackendClient then falls back to the system property.
        return createBackendClient(Environment.PRODUCTION, baseUrls.get(Environment.PRODUCTION.getInteger()), okHttpClient, responseParser,
                callTracker, deviceInfoProvider, contextUtils, passportProperties);
    }

    @NonNull
    public AuthBackendClient provideNetworkApiFromOkHttp(@NonNull OkHttpClient okHttpClient, @NonNull ResponseParser responseParser,
            @NonNull CallTracker callTracker, @NonNull DeviceInfoProvider deviceInfoProvider, @NonNull ContextUtils contextUtils,
            @NonNull PassportProperties2 passportProperties) {
        // Team production takes no map entry, so its address is the system property's value or an
        // empty string.
        return createBackendClient(Environment.TEAM_PRODUCTION, null, okHttpClient, responseParser, callTracker, deviceInfoProvider,
                contextUtils, passportProperties);
    }

    @NonNull
    public AuthBackendClient provideNetworkApiWithErrors(@NonNull OkHttpClient okHttpClient, @NonNull ResponseParser responseParser,
            @NonNull CallTracker callTracker, @NonNull Map<Integer, String> baseUrls, @NonNull DeviceInfoProvider deviceInfoProvider,
            @NonNull ContextUtils contextUtils, @NonNull PassportProperties2 passportProperties) {
        // Testing is the only provider other than production that looks its address up in
        // baseUrls; a null entry falls back as in production.
        return createBackendClient(Environment.TESTING, baseUrls.get(Environment.TESTING.getInteger()), okHttpClient, responseParser,
                callTracker, deviceInfoProvider, contextUtils, passportProperties);
    }

    @NonNull
    public AuthBackendClient provideNetworkApiFromOkHttpC(@NonNull OkHttpClient okHttpClient, @NonNull ResponseParser responseParser,
            @NonNull CallTracker callTracker, @NonNull DeviceInfoProvider deviceInfoProvider, @NonNull ContextUtils contextUtils,
            @NonNull PassportProperties2 passportProperties) {
        // Team testing passes a null address, so it falls back to the system property.
        return createBackendClient(Environment.TEAM_TESTING, null, okHttpClient, responseParser, callTracker, deviceInfoProvider,
                contextUtils, passportProperties);
    }

    @NonNull
    public AuthBackendClient provideAccountsProvider(@NonNull OkHttpClient okHttpClient, @NonNull ResponseParser responseParser,
            @NonNull CallTracker callTracker, @NonNull DeviceInfoProvider deviceInfoProvider, @NonNull ContextUtils contextUtils,
            @NonNull PassportProperties2 passportProperties) {
        // The release candidate passes a null address, so it falls back to the system property.
        return createBackendClient(Environment.RC, null, okHttpClient, responseParser, callTracker, deviceInfoProvider, contextUtils,
                passportProperties);
    }

    @NonNull
    public FrontendClient provideDomikRouter(@NonNull ContextUtils contextUtils, @NonNull DeviceInfoProvider deviceInfoProvider,
            @NonNull PassportProperties2 passportProperties) {
        // serverUrl(null) gives every frontend client the system property's value, so all five
        // share one address and differ only in the environment they carry.
        return new FrontendClient(Environment.PRODUCTION, serverUrl(null));
    }

    @NonNull
    public FrontendClient provideAuthApiFromC(@NonNull ContextUtils contextUtils, @NonNull DeviceInfoProvider deviceInfoProvider,
            @NonNull PassportProperties2 passportProperties) {
        return new FrontendClient(Environment.TEAM_PRODUCTION, serverUrl(null));
    }

    @NonNull
    public FrontendClient provideAuthApiFromE(@NonNull ContextUtils contextUtils, @NonNull DeviceInfoProvider deviceInfoProvider,
            @NonNull PassportProperties2 passportProperties) {
        return new FrontendClient(Environment.TESTING, serverUrl(null));
    }

    @NonNull
    public FrontendClient provideAuthApiFromD(@NonNull ContextUtils contextUtils, @NonNull DeviceInfoProvider deviceInfoProvider,
            @NonNull PassportProperties2 passportProperties) {
        return new FrontendClient(Environment.TEAM_TESTING, serverUrl(null));
    }

    @NonNull
    public FrontendClient provideDomikRouterLegacy(@NonNull ContextUtils contextUtils, @NonNull DeviceInfoProvider deviceInfoProvider,
            @NonNull PassportProperties2 passportProperties) {
        return new FrontendClient(Environment.RC, serverUrl(null));
    }

    /**
     * The backend client of one environment: its requests go to the given address, else to the sign-in server the host names, and
     * carry the client credentials given for the environment (none given, the server refuses them).
     */
    @NonNull
    private AuthBackendClient createBackendClient(@NonNull Environment environment, String baseUrl, @NonNull OkHttpClient okHttpClient,
            @NonNull ResponseParser responseParser, @NonNull CallTracker callTracker, @NonNull DeviceInfoProvider deviceInfoProvider,
            @NonNull ContextUtils contextUtils, @NonNull PassportProperties2 passportProperties) {
        // A null from the properties is handled on the next line.
        ClientCredentials credentials = passportProperties.getCredentials(environment);
        // The ClientCredentials value is assigned to an EncryptedCredentials variable, so it must
        // be a subtype. When it is null, a pair built from two empty strings takes its place, and
        // the backend client is never handed null credentials.
        EncryptedCredentials masterCredentials = credentials != null ? credentials : EncryptedCredentials.Companion.create("", "");
        // The request builder gets the resolved address: baseUrl when it is non-null, else
        // provideString's value. It also gets the device info provider that the backend client
        // itself receives.
        return new AuthBackendClient(okHttpClient, new PassportRequestBuilder(serverUrl(baseUrl), deviceInfoProvider), masterCredentials,
                responseParser, callTracker, deviceInfoProvider, contextUtils);
    }

    @NonNull
    private String serverUrl(String baseUrl) {
        // The property is read through provideString at each call, so clients built at different
        // times get different addresses if the property changes between them.
        return baseUrl != null ? baseUrl : provideString();
    }

    @NonNull
    public AccountActionHandler provideAccountActionHandler(@NonNull EventReporter eventReporter, @NonNull Context context) {
        // The result is a LocalAccountActionHandler on the given context, typed as
        // AccountActionHandler so callers depend only on that type.
        return new LocalAccountActionHandler(context);
    }
}
