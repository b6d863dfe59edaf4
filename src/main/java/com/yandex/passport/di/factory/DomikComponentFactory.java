/*
 * Assembles an OAuthHelper from nine inputs through ApiModule.provideDomikComponent: a Context,
 * the AccountManagerWrapper type that AccountsFactory builds, an AccountRefresher, an
 * AccountsInteractor, AccountSettings, an AccountHelper, the AccountsSource type that
 * AuthDataFactory builds, and an AccountEventTracker. It therefore sits downstream of those two
 * factories. get() resolves every provider in parameter order and hands the values to the static
 * provideDomikComponent, which refuses a null result. The static method can also be called
 * directly with ready values.
 */
package com.yandex.passport.di.factory;

import android.content.Context;

import com.yandex.passport.analytics.AccountEventTracker;
import com.yandex.passport.accounts.refresh.AccountManagerWrapper;
import com.yandex.passport.accounts.refresh.AccountRefresher;
import com.yandex.passport.accounts.refresh.AccountSettings;
import com.yandex.passport.accounts.refresh.AccountsInteractor;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.accounts.refresh.OAuthHelper;
import com.yandex.passport.a.d.d.AccountHelper;

import java.util.Objects;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DomikComponentFactory implements Factory<OAuthHelper> {
  public final ApiModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AccountManagerWrapper> repositoryProvider;

  public final Provider<AccountRefresher> routerProvider;

  /**
   * Three providers use wildcard types, so a provider of any subtype of AccountsInteractor,
   * AccountSettings or AccountHelper is accepted; get() still yields a value assignable to the
   * base type the module expects.
   */
  public final Provider<? extends AccountsInteractor> interactorProvider;

  public final Provider<? extends AccountSettings> settingsProvider;

  public final Provider<? extends AccountHelper> helperProvider;

  /**
   * Supplies the AccountsSource passed as authData; the names repositoryProvider and
   * routerProvider likewise stand for the AccountManagerWrapper and AccountRefresher inputs.
   */
  public final Provider<AccountsSource> authDataProvider;

  public final Provider<AccountEventTracker> accountProvider;

  public DomikComponentFactory(ApiModule module, Provider<Context> contextProvider,
      Provider<AccountManagerWrapper> repositoryProvider,
      Provider<AccountRefresher> routerProvider,
      Provider<? extends AccountsInteractor> interactorProvider,
      Provider<? extends AccountSettings> settingsProvider,
      Provider<? extends AccountHelper> helperProvider,
      Provider<AccountsSource> authDataProvider,
      Provider<AccountEventTracker> accountProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
    this.settingsProvider = settingsProvider;
    this.helperProvider = helperProvider;
    this.authDataProvider = authDataProvider;
    this.accountProvider = accountProvider;
  }

  public static DomikComponentFactory create(ApiModule module, Provider<Context> contextProvider,
      Provider<AccountManagerWrapper> repositoryProvider,
      Provider<AccountRefresher> routerProvider,
      Provider<? extends AccountsInteractor> interactorProvider,
      Provider<? extends AccountSettings> settingsProvider, Provider<? extends AccountHelper> helperProvider,
      Provider<AccountsSource> authDataProvider,
      Provider<AccountEventTracker> accountProvider) {
    return new DomikComponentFactory(module, contextProvider, repositoryProvider, routerProvider,
        interactorProvider, settingsProvider, helperProvider, authDataProvider, accountProvider);
  }

  public static OAuthHelper provideDomikComponent(ApiModule module, Context context,
      AccountManagerWrapper store, AccountRefresher router,
      AccountsInteractor interactor, AccountSettings settings,
      AccountHelper config, AccountsSource authData,
      AccountEventTracker account) {
    return Objects.requireNonNull(
        module.provideDomikComponent(context, store, router, interactor, settings, config, authData,
            account), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OAuthHelper get() {
    // Arguments are evaluated left to right, so the providers are queried in the order of the
    // module's parameters, and an exception from any of them stops the call before the module
    // runs.
    return provideDomikComponent(module, contextProvider.get(), repositoryProvider.get(),
        routerProvider.get(), interactorProvider.get(), settingsProvider.get(),
        helperProvider.get(), authDataProvider.get(), accountProvider.get());
  }
}
