/*
 * Static facade over the Passport SDK: it forwards initialization to PassportInitializer, builds
 * PassportApi instances, and returns the concrete builders and factories behind the public
 * interfaces for properties, login properties, filters and credentials. It also turns a result
 * Intent into a PassportLoginResult by reading its extras. The class keeps no state of its own.
 * createPassportApi registers the reporter it creates with PassportInitializer before the API
 * object exists, so both use the same reporter.
 */
package com.yandex.passport.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.account.AccountFilter;
import com.yandex.passport.account.ClientCredentials;
import com.yandex.passport.account.Environment;
import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.account.LoginResult;
import com.yandex.passport.account.PassportInitializer;
import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.account.impl.PassportApiImpl;
import com.yandex.passport.internal.provider.InternalProvider;

/**
 * Entry point of Passport SDK
 */
public class Passport {

    /**
     * Each constant exposes an Environment value through the public PassportEnvironment type.
     */
    public static final PassportEnvironment PASSPORT_ENVIRONMENT_TESTING = Environment.TESTING;
    public static final PassportEnvironment PASSPORT_ENVIRONMENT_PRODUCTION = Environment.PRODUCTION;
    public static final PassportEnvironment PASSPORT_ENVIRONMENT_TEAM_TESTING = Environment.TEAM_TESTING;
    public static final PassportEnvironment PASSPORT_ENVIRONMENT_TEAM_PRODUCTION = Environment.TEAM_PRODUCTION;
    public static final PassportEnvironment PASSPORT_ENVIRONMENT_RC = Environment.RC;

    /**
     * @param context an application context
     * @param passportProperties {@link PassportProperties} to initialize the SDK with
     */
    public static void initializePassport(@NonNull Context context, @NonNull PassportProperties passportProperties) {
        PassportInitializer.initialize(context, passportProperties);
    }

    /**
     * @param context an application context
     * @return a new instance of {@link PassportApi}
     */
    @NonNull
    public static PassportApi createPassportApi(@NonNull Context context) {
        IReporterInternal reporter = PassportApiImpl.createReporter(context);
        PassportInitializer.setupReporter(context, reporter);
        // The API keeps the application context rather than the one passed in, so passing an
        // Activity does not tie the API to that Activity's lifetime.
        return new PassportApiImpl(context.getApplicationContext(), reporter);
    }

    @NonNull
    public static PassportCredentials createPassportCredentials(@NonNull String id, @NonNull String secret) {
        return ClientCredentials.factory.create(id, secret);
    }

    @NonNull
    public static PassportProperties.Builder createPassportPropertiesBuilder() {
        return new PassportProperties2.PassportPropertiesBuilder();
    }

    @NonNull
    public static PassportLoginProperties.Builder createPassportLoginPropertiesBuilder() {
        return new LoginProperties.LoginPropertiesBuilder();
    }

    @NonNull
    public static PassportFilter.Builder createPassportFilterBuilder() {
        return new AccountFilter.Builder();
    }

    @NonNull
    public static PassportLoginResult createPassportLoginResult(@NonNull Intent intent) {
        // getExtras returns null for an intent without extras, and that null is passed on to
        // fromBundle unchanged.
        Bundle extras = intent.getExtras();
        return LoginResult.Companion.fromBundle(extras);
    }

    public static boolean isInPassportProcess() {
        return InternalProvider.b;
    }
}
