/*
 * Supplies an AccountsBundler to a Dagger graph. get asks the stored AccountsSource provider for a
 * value and passes it through the static provideBackendClient to ApiModule.provideBackendClient.
 * Nothing is cached, so each get call invokes the module again.
 */
package com.yandex.passport.di.factory;

import java.util.Objects;

import com.yandex.passport.accounts.bundle.AccountsBundler;
import com.yandex.passport.accounts.refresh.AccountsSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideBackendClientFactory implements Factory<AccountsBundler> {
  public final ApiModule module;

  public final Provider<AccountsSource> responseParserProvider;

  public ProvideBackendClientFactory(ApiModule module,
      Provider<AccountsSource> responseParserProvider) {
    this.module = module;
    this.responseParserProvider = responseParserProvider;
  }

  @Override
  public AccountsBundler get() {
    return provideBackendClient(module, responseParserProvider.get());
  }

  public static ProvideBackendClientFactory create(ApiModule module,
      Provider<AccountsSource> responseParserProvider) {
    // Only the module and the provider are kept; the provider is first queried inside get.
    return new ProvideBackendClientFactory(module, responseParserProvider);
  }

  public static AccountsBundler provideBackendClient(ApiModule module, AccountsSource responseParser) {
    AccountsBundler bundler = module.provideBackendClient(responseParser);
    // A null bundler from the module throws NullPointerException with this message rather than
    // being returned.
    Objects.requireNonNull(bundler, "Cannot return null from a non-@Nullable @Provides method");
    return bundler;
  }
}
