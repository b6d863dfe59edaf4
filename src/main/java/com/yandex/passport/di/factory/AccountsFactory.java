/*
 * Builds an AccountManagerWrapper for injection by forwarding a Context, an AccountStorage, an
 * EventReporter, a PreferencesHelper and a Clock to ApiModule.provideAccounts. The instance form
 * holds one Provider per input and resolves all of them on each get(). The static provideAccounts
 * lets a caller that already holds the values skip the providers. The resulting wrapper is the
 * store input that DomikComponentFactory, ExperimentsFactory and UserInfoFactory take.
 */
package com.yandex.passport.di.factory;

import android.content.Context;

import com.yandex.passport.account.Clock;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.accounts.refresh.AccountManagerWrapper;
import com.yandex.passport.accounts.refresh.AccountStorage;
import com.yandex.passport.database.PreferencesHelper;

import java.util.Objects;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountsFactory implements Factory<AccountManagerWrapper> {
  public final ApiModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AccountStorage> storageProvider;

  public final Provider<EventReporter> loggerProvider;

  /**
   * Supplies the PreferencesHelper that the module receives as client, and environmentProvider
   * below supplies a Clock, so these field names do not follow their types.
   */
  public final Provider<PreferencesHelper> clientProvider;

  public final Provider<Clock> environmentProvider;

  public AccountsFactory(ApiModule module, Provider<Context> contextProvider,
      Provider<AccountStorage> storageProvider, Provider<EventReporter> loggerProvider,
      Provider<PreferencesHelper> clientProvider, Provider<Clock> environmentProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
    this.loggerProvider = loggerProvider;
    this.clientProvider = clientProvider;
    this.environmentProvider = environmentProvider;
  }

  public static AccountsFactory create(ApiModule module, Provider<Context> contextProvider,
      Provider<AccountStorage> storageProvider, Provider<EventReporter> loggerProvider,
      Provider<PreferencesHelper> clientProvider, Provider<Clock> environmentProvider) {
    return new AccountsFactory(module, contextProvider, storageProvider, loggerProvider,
        clientProvider, environmentProvider);
  }

  public static AccountManagerWrapper provideAccounts(ApiModule module, Context context,
      AccountStorage storage, EventReporter logger, PreferencesHelper client, Clock environment) {
    // A null from the module becomes a NullPointerException carrying this message, so a caller
    // never receives null.
    return Objects.requireNonNull(
        module.provideAccounts(context, storage, logger, client, environment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccountManagerWrapper get() {
    // Each call queries every provider again and calls the module again, because this class caches
    // nothing; arguments are evaluated left to right, so the providers run in parameter order.
    return provideAccounts(module, contextProvider.get(), storageProvider.get(), loggerProvider.get(),
        clientProvider.get(), environmentProvider.get());
  }
}
