/*
 * Dagger factory for VersionMigrator: it keeps one provider per constructor argument, and get
 * resolves all four on every call and passes them to newInstance, which constructs the migrator;
 * create and the constructor only store the providers.
 */
package com.yandex.passport.account.sync;

import android.content.Context;

import com.yandex.passport.database.PreferencesHelper;
import com.yandex.passport.model.AccountSharingPolicy;
import com.yandex.passport.model.SsoBootstrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VersionMigratorFactory implements Factory<VersionMigrator> {
    public final Provider<Context> contextProvider;
    public final Provider<PreferencesHelper> preferencesHelperProvider;
    public final Provider<SsoBootstrapper> ssoBootstrapHelperProvider;
    /**
     * Supplies the AccountSharingPolicy whose isSharingDisabled check decides whether migrate
     * resets the saved version.
     */
    public final Provider<AccountSharingPolicy> ssoDisablerProvider;

    public VersionMigratorFactory(Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider, Provider<SsoBootstrapper> ssoBootstrapHelperProvider, Provider<AccountSharingPolicy> ssoDisablerProvider) {
        this.contextProvider = contextProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.ssoBootstrapHelperProvider = ssoBootstrapHelperProvider;
        this.ssoDisablerProvider = ssoDisablerProvider;
    }

    public static VersionMigratorFactory create(Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider, Provider<SsoBootstrapper> ssoBootstrapHelperProvider, Provider<AccountSharingPolicy> ssoDisablerProvider) {
        return new VersionMigratorFactory(contextProvider, preferencesHelperProvider, ssoBootstrapHelperProvider, ssoDisablerProvider);
    }

    /**
     * Shared construction path for get and for callers holding ready instances; the argument order
     * matches the migrator's constructor, whose null checks run here.
     */
    public static VersionMigrator newInstance(Context context, PreferencesHelper preferencesHelper, SsoBootstrapper ssoBootstrapHelper, AccountSharingPolicy ssoDisabler) {
        return new VersionMigrator(context, preferencesHelper, ssoBootstrapHelper, ssoDisabler);
    }

    @Override
    public VersionMigrator get() {
        // A new migrator is built per call, so this factory reuses nothing from an earlier one.
        return newInstance(this.contextProvider.get(), this.preferencesHelperProvider.get(), this.ssoBootstrapHelperProvider.get(), this.ssoDisablerProvider.get());
    }
}
