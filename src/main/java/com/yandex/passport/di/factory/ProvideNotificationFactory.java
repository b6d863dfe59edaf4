package com.yandex.passport.di.factory;

import android.content.Context;

import java.util.Objects;

import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.actions.AccountActionHandler;
import dagger.internal.Factory;
import zk.a_2;

/**
 * Here EventReporter comes before Context, matching NetworkModule.provideNotification. The product
 * is AccountActionHandler.
 */
public final class ProvideNotificationFactory implements Factory<AccountActionHandler> {
  public final NetworkModule module;

  public final a_2<EventReporter> eventReporter;

  public final a_2<Context> context;

  public ProvideNotificationFactory(NetworkModule module, a_2<EventReporter> eventReporter,
      a_2<Context> context) {
    this.module = module;
    this.eventReporter = eventReporter;
    this.context = context;
  }

  public static ProvideNotificationFactory create(NetworkModule module,
      a_2<EventReporter> eventReporter, a_2<Context> context) {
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
