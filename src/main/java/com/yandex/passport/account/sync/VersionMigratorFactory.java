package com.yandex.passport.account.sync;

import android.content.Context;

import com.yandex.passport.database.PreferencesHelper;
import com.yandex.passport.model.AccountSharingPolicy;
import com.yandex.passport.model.SsoBootstrapper;

import dagger.internal.Factory;
import zk.a_2;

/**
 * Dagger factory for VersionMigrator. Every get() builds a new migrator from four freshly supplied
 * dependencies.
 */
public final class VersionMigratorFactory implements Factory<VersionMigrator> {
    public final a_2<Context> contextProvider;
    public final a_2<PreferencesHelper> preferencesHelperProvider;
    public final a_2<SsoBootstrapper> ssoBootstrapHelperProvider;
    public final a_2<AccountSharingPolicy> ssoDisablerProvider;

    public VersionMigratorFactory(a_2<Context> contextProvider, a_2<PreferencesHelper> preferencesHelperProvider, a_2<SsoBootstrapper> ssoBootstrapHelperProvider, a_2<AccountSharingPolicy> ssoDisablerProvider) {
        this.contextProvider = contextProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.ssoBootstrapHelperProvider = ssoBootstrapHelperProvider;
        this.ssoDisablerProvider = ssoDisablerProvider;
    }

    public static VersionMigratorFactory create(a_2<Context> contextProvider, a_2<PreferencesHelper> preferencesHelperProvider, a_2<SsoBootstrapper> ssoBootstrapHelperProvider, a_2<AccountSharingPolicy> ssoDisablerProvider) {
        return new VersionMigratorFactory(contextProvider, preferencesHelperProvider, ssoBootstrapHelperProvider, ssoDisablerProvider);
    }

    /**
     * Callers that already hold the dependencies can use this without a factory instance. It goes
     * straight to the VersionMigrator constructor and its null checks.
     */
    public static VersionMigrator newInstance(Context context, PreferencesHelper preferencesHelper, SsoBootstrapper ssoBootstrapHelper, AccountSharingPolicy ssoDisabler) {
        return new VersionMigrator(context, preferencesHelper, ssoBootstrapHelper, ssoDisabler);
    }

    @Override
    public VersionMigrator get() {
        // Order must match the constructor: context, preferences, bootstrapper, sharing policy.
        return newInstance(this.contextProvider.get(), this.preferencesHelperProvider.get(), this.ssoBootstrapHelperProvider.get(), this.ssoDisablerProvider.get());
    }
}
