/*
 * Produces the AccountsSource binding by passing an AccountsRetriever and a VersionMigrator to
 * ApiModule.provideAuthData. get() pulls both values from their providers and delegates to the
 * static provideAuthData, which rejects a null result. The AccountsSource it yields is an input of
 * DomikComponentFactory and TrackerFactory.
 */
package com.yandex.passport.di.factory;

import com.yandex.passport.accounts.refresh.AccountsRetriever;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.account.sync.VersionMigrator;

import java.util.Objects;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthDataFactory implements Factory<AccountsSource> {
  public final ApiModule module;

  public final Provider<AccountsRetriever> storeProvider;

  public final Provider<VersionMigrator> configProvider;

  public AuthDataFactory(ApiModule module, Provider<AccountsRetriever> storeProvider,
      Provider<VersionMigrator> configProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.configProvider = configProvider;
  }

  public static AuthDataFactory create(ApiModule module, Provider<AccountsRetriever> storeProvider,
      Provider<VersionMigrator> configProvider) {
    return new AuthDataFactory(module, storeProvider, configProvider);
  }

  public static AccountsSource provideAuthData(ApiModule module, AccountsRetriever store,
      VersionMigrator config) {
    // Throws NullPointerException with this message if the module returns null, so null is never
    // handed on to other bindings.
    return Objects.requireNonNull(
        module.provideAuthData(store, config), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccountsSource get() {
    return provideAuthData(module, storeProvider.get(), configProvider.get());
  }
}
