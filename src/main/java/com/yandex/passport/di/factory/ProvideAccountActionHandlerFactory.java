/*
 * Builds an AccountActionHandler for Dagger by passing an EventReporter and a Context to
 * NetworkModule.provideAccountActionHandler. The instance form holds the module and two providers,
 * and resolves both providers on every get(). The static create and provideAccountActionHandler
 * let generated code build the factory, or call the module directly with values it has already
 * resolved.
 */
package com.yandex.passport.di.factory;

import android.content.Context;

import java.util.Objects;

import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.actions.AccountActionHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Here EventReporter comes before Context, matching NetworkModule.provideAccountActionHandler.
 */
public final class ProvideAccountActionHandlerFactory implements Factory<AccountActionHandler> {
  public final NetworkModule module;

  /**
   * Read only inside get(), so building the factory never resolves the reporter.
   */
  public final Provider<EventReporter> eventReporter;

  public final Provider<Context> context;

  public ProvideAccountActionHandlerFactory(NetworkModule module, Provider<EventReporter> eventReporter,
      Provider<Context> context) {
    this.module = module;
    this.eventReporter = eventReporter;
    this.context = context;
  }

  public static ProvideAccountActionHandlerFactory create(NetworkModule module,
      Provider<EventReporter> eventReporter, Provider<Context> context) {
    return new ProvideAccountActionHandlerFactory(module, eventReporter, context);
  }

  /**
   * Static, so a component holding resolved values can call the module without a factory instance.
   */
  public static AccountActionHandler provideAccountActionHandler(NetworkModule module,
      EventReporter eventReporter, Context context) {
    // A null handler throws NullPointerException.
    return Objects.requireNonNull(module.provideAccountActionHandler(eventReporter, context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccountActionHandler get() {
    // The factory keeps no handler of its own, so each get() calls the module again.
    return provideAccountActionHandler(module, eventReporter.get(), context.get());
  }
}
