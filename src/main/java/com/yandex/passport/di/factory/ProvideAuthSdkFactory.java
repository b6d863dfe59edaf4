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
import zk.a_2;

/**
 * Supplies AccountOperations2 through ApiModule.provideAuthSdk. All nine dependencies are fetched
 * again on each get(), so this class keeps no instance between calls.
 */
public final class ProvideAuthSdkFactory implements Factory<AccountOperations2> {
  public final ApiModule module;

  public final a_2<Context> context;

  public final a_2<AccountsSource> accountsSource;

  public final a_2<ClientChooser> clientChooser;

  public final a_2<AccountSynchronizer> accountSynchronizer;

  public final a_2<PreferencesHelper> preferencesHelper;

  public final a_2<Clock> clock;

  public final a_2<ContextUtils> contextUtils;

  public final a_2<AccountUpdater2> accountUpdater;

  public final a_2<EventReporter> eventReporter;

  public ProvideAuthSdkFactory(ApiModule module, a_2<Context> context,
      a_2<AccountsSource> accountsSource, a_2<ClientChooser> clientChooser,
      a_2<AccountSynchronizer> accountSynchronizer, a_2<PreferencesHelper> preferencesHelper,
      a_2<Clock> clock, a_2<ContextUtils> contextUtils,
      a_2<AccountUpdater2> accountUpdater, a_2<EventReporter> eventReporter) {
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

  public static ProvideAuthSdkFactory create(ApiModule module, a_2<Context> context,
      a_2<AccountsSource> accountsSource, a_2<ClientChooser> clientChooser,
      a_2<AccountSynchronizer> accountSynchronizer,
      a_2<PreferencesHelper> preferencesHelper, a_2<Clock> clock,
      a_2<ContextUtils> contextUtils, a_2<AccountUpdater2> accountUpdater,
      a_2<EventReporter> eventReporter) {
    return new ProvideAuthSdkFactory(module, context, accountsSource, clientChooser, accountSynchronizer, preferencesHelper, clock, contextUtils, accountUpdater, eventReporter);
  }

  /**
   * Each parameter has a distinct type, so passing arguments in the wrong order fails to compile
   * rather than wiring the wrong object.
   */
  public static AccountOperations2 provideAuthSdk(ApiModule module, Context context,
      AccountsSource accountsSource, ClientChooser clientChooser,
      AccountSynchronizer accountSynchronizer, PreferencesHelper preferencesHelper, Clock clock,
      ContextUtils contextUtils, AccountUpdater2 accountUpdater, EventReporter eventReporter) {
    // The module method is treated as non-null, so a null result throws NullPointerException with
    // the @Provides message.
    return Objects.requireNonNull(module.provideAuthSdk(context, accountsSource, clientChooser, accountSynchronizer, preferencesHelper, clock, contextUtils, accountUpdater, eventReporter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccountOperations2 get() {
    // Dependencies are fetched left to right. If any get() throws, provideAuthSdk is never called.
    return provideAuthSdk(module, context.get(), accountsSource.get(), clientChooser.get(), accountSynchronizer.get(), preferencesHelper.get(), clock.get(), contextUtils.get(), accountUpdater.get(), eventReporter.get());
  }
}
