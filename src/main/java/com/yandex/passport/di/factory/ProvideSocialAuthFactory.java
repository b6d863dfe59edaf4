/*
 * Obtains a SocialAuth from ApiModule.provideSocialAuth, given a Context and a Clock that are each
 * fetched from their provider on every get().
 */
package com.yandex.passport.di.factory;

import android.content.Context;

import java.util.Objects;

import com.yandex.passport.account.Clock;
import com.yandex.passport.core.accounts.auth.SocialAuth;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideSocialAuthFactory implements Factory<SocialAuth> {
  public final ApiModule module;

  public final Provider<Context> context;

  public final Provider<Clock> clock;

  /**
   * Stores the providers without resolving them.
   */
  public ProvideSocialAuthFactory(ApiModule module, Provider<Context> context,
      Provider<Clock> clock) {
    this.module = module;
    this.context = context;
    this.clock = clock;
  }

  public static ProvideSocialAuthFactory create(ApiModule module, Provider<Context> context,
      Provider<Clock> clock) {
    return new ProvideSocialAuthFactory(module, context, clock);
  }

  public static SocialAuth provideSocialAuth(ApiModule module, Context context, Clock clock) {
    // A null result from the module throws NullPointerException with the fixed message.
    return Objects.requireNonNull(module.provideSocialAuth(context, clock), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SocialAuth get() {
    // Context is resolved before clock, and each call asks the module again.
    return provideSocialAuth(module, context.get(), clock.get());
  }
}
