/*
 * Creates a Client for injection from five dependencies: an Android Context, a DeviceInfoProvider,
 * an AccountManagerWrapper, an AccountsSource and an ExperimentsStorage. get obtains each from its
 * own provider and forwards them to the static provide, which calls ApiModule.provideClient and
 * refuses a null result. No instance is cached here, so repeated get calls repeat the module call.
 */
package com.yandex.passport.di.factory;

import android.content.Context;

import com.yandex.passport.accounts.refresh.AccountManagerWrapper;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.analytics.DeviceInfoProvider;
import com.yandex.passport.core.client.Client;
import com.yandex.passport.internal.preferences.ExperimentsStorage;

import java.util.Objects;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A creation factory for {@link Client}.
 */
public final class ClientFactory implements Factory<Client> {
    public final ApiModule module;

    public final Provider<Context> contextProvider;

    /**
     * Provider of the DeviceInfoProvider that is passed to provide as the deviceInfo argument.
     */
    public final Provider<DeviceInfoProvider> deviceInfoProvider;

    /**
     * Yields the AccountManagerWrapper that is passed on as accountManager.
     */
    public final Provider<AccountManagerWrapper> accountManagerProvider;

    public final Provider<AccountsSource> accountsSourceProvider;

    public final Provider<ExperimentsStorage> experimentsStorageProvider;

    /**
     * Stores the providers without resolving them, so building the factory constructs none of the
     * dependencies.
     */
    public ClientFactory(ApiModule module, Provider<Context> contextProvider, Provider<DeviceInfoProvider> deviceInfoProvider,
                         Provider<AccountManagerWrapper> accountManagerProvider, Provider<AccountsSource> accountsSourceProvider,
                         Provider<ExperimentsStorage> experimentsStorageProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.accountsSourceProvider = accountsSourceProvider;
        this.experimentsStorageProvider = experimentsStorageProvider;
    }

    public static ClientFactory create(ApiModule module, Provider<Context> contextProvider, Provider<DeviceInfoProvider> deviceInfoProvider,
                                       Provider<AccountManagerWrapper> accountManagerProvider, Provider<AccountsSource> accountsSourceProvider,
                                       Provider<ExperimentsStorage> experimentsStorageProvider) {
        return new ClientFactory(module, contextProvider, deviceInfoProvider, accountManagerProvider, accountsSourceProvider, experimentsStorageProvider);
    }

    public static Client provide(ApiModule module, Context context, DeviceInfoProvider deviceInfo, AccountManagerWrapper accountManager, AccountsSource accountsSource,
                                 ExperimentsStorage experimentsStorage) {
        // A null Client from the module raises NullPointerException with the message shown instead
        // of being returned.
        return Objects.requireNonNull(module.provideClient(context, deviceInfo, accountManager, accountsSource, experimentsStorage), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Client get() {
        // Arguments are evaluated left to right, so the context provider is queried first and the
        // experiments storage provider last, once each per call.
        return provide(module, contextProvider.get(), deviceInfoProvider.get(), accountManagerProvider.get(), accountsSourceProvider.get(),
                experimentsStorageProvider.get());
    }
}
