/*
 * Builds an AccountOperations2 by collecting nine dependencies and passing them to
 * ApiModule.provideAuthSdk. Each dependency sits behind a Provider, so nothing is resolved until
 * get() runs. Every get() resolves all nine again and calls the module afresh. The static
 * provideAuthSdk carries the null check and can be called directly with resolved values.
 */
package com.yandex.passport.di.factory;

import android.content.Context;

import java.util.Objects;

import com.yandex.passport.account.Clock;
import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.account.sync.AccountOperations2;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.account.storage.accounts.AccountSynchronizer;
import com.yandex.passport.accounts.refresh.AccountUpdater2;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.database.PreferencesHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideAuthSdkFactory implements Factory<AccountOperations2> {
  public final ApiModule module;

  public final Provider<Context> context;

  public final Provider<AccountsSource> accountsSource;

  public final Provider<ClientChooser> clientChooser;

  /**
   * The wildcard lets a provider of any AccountSynchronizer subtype be plugged in; its get()
   * result is then passed where a plain AccountSynchronizer is expected.
   */
  public final Provider<? extends AccountSynchronizer> accountSynchronizer;

  public final Provider<PreferencesHelper> preferencesHelper;

  public final Provider<Clock> clock;

  public final Provider<ContextUtils> contextUtils;

  public final Provider<AccountUpdater2> accountUpdater;

  public final Provider<EventReporter> eventReporter;

  /**
   * Every field is stored as given, and none is checked for null here.
   */
  public ProvideAuthSdkFactory(ApiModule module, Provider<Context> context,
      Provider<AccountsSource> accountsSource, Provider<ClientChooser> clientChooser,
      Provider<? extends AccountSynchronizer> accountSynchronizer, Provider<PreferencesHelper> preferencesHelper,
      Provider<Clock> clock, Provider<ContextUtils> contextUtils,
      Provider<AccountUpdater2> accountUpdater, Provider<EventReporter> eventReporter) {
    this.module = module;
    this.context = context;
    this.accountsSource = accountsSource;
    this.clientChooser = clientChooser;
    this.accountSynchronizer = accountSynchronizer;
    this.preferencesHelper = preferencesHelper;
    this.clock = clock;
    this.contextUtils = contextUtils;
    this.accountUpdater = accountUpdater;
    this.eventReporter = eventReporter;
  }

  /**
   * Same as the constructor, taking the ten arguments in the same order.
   */
  public static ProvideAuthSdkFactory create(ApiModule module, Provider<Context> context,
      Provider<AccountsSource> accountsSource, Provider<ClientChooser> clientChooser,
      Provider<? extends AccountSynchronizer> accountSynchronizer,
      Provider<PreferencesHelper> preferencesHelper, Provider<Clock> clock,
      Provider<ContextUtils> contextUtils, Provider<AccountUpdater2> accountUpdater,
      Provider<EventReporter> eventReporter) {
    return new ProvideAuthSdkFactory(module, context, accountsSource, clientChooser, accountSynchronizer, preferencesHelper, clock, contextUtils, accountUpdater, eventReporter);
  }

  public static AccountOperations2 provideAuthSdk(ApiModule module, Context context,
      AccountsSource accountsSource, ClientChooser clientChooser,
      AccountSynchronizer accountSynchronizer, PreferencesHelper preferencesHelper, Clock clock,
      ContextUtils contextUtils, AccountUpdater2 accountUpdater, EventReporter eventReporter) {
    // The module receives its nine arguments in the same order as this method's parameters, minus
    // the module itself. A null result raises NullPointerException instead of reaching dependents.
    return Objects.requireNonNull(module.provideAuthSdk(context, accountsSource, clientChooser, accountSynchronizer, preferencesHelper, clock, contextUtils, accountUpdater, eventReporter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccountOperations2 get() {
    // Resolution runs left to right, from context to eventReporter. A failing provider stops the
    // rest, and the module is never reached. A Provider that builds fresh instances will build one
    // on each call.
    return provideAuthSdk(module, context.get(), accountsSource.get(), clientChooser.get(), accountSynchronizer.get(), preferencesHelper.get(), clock.get(), contextUtils.get(), accountUpdater.get(), eventReporter.get());
  }
}
