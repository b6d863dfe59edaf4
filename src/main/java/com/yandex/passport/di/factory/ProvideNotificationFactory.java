package com.yandex.passport.di.factory;

import android.content.Context;

import java.util.Objects;

import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.actions.AccountActionHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Here EventReporter comes before Context, matching NetworkModule.provideNotification. The product
 * is AccountActionHandler.
 */
public final class ProvideNotificationFactory implements Factory<AccountActionHandler> {
  public final NetworkModule module;

  public final Provider<EventReporter> eventReporter;

  public final Provider<Context> context;

  public ProvideNotificationFactory(NetworkModule module, Provider<EventReporter> eventReporter,
      Provider<Context> context) {
    this.module = module;
    this.eventReporter = eventReporter;
    this.context = context;
  }

  public static ProvideNotificationFactory create(NetworkModule module,
      Provider<EventReporter> eventReporter, Provider<Context> context) {
    return new ProvideNotificationFactory(module, eventReporter, context);
  }

  public static AccountActionHandler provideNotification(NetworkModule module,
      EventReporter eventReporter, Context context) {
    // A null handler throws NullPointerException.
    return Objects.requireNonNull(module.provideNotification(eventReporter, context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccountActionHandler get() {
    return provideNotification(module, eventReporter.get(), context.get());
  }
}
