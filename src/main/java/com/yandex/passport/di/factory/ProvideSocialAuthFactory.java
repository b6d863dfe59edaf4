package com.yandex.passport.di.factory;

import android.content.Context;

import java.util.Objects;

import com.yandex.passport.account.Clock;
import com.yandex.passport.core.accounts.auth.SocialAuth;
import dagger.internal.Factory;
import zk.a_2;

/**
 * Produces SocialAuth from a Context and a Clock through ApiModule.provideSocialAuth, asking the
 * module again on every call.
 */
public final class ProvideSocialAuthFactory implements Factory<SocialAuth> {
  public final ApiModule module;

  public final a_2<Context> context;

  public final a_2<Clock> clock;

  public ProvideSocialAuthFactory(ApiModule module, a_2<Context> context,
      a_2<Clock> clock) {
    this.module = module;
    this.context = context;
    this.clock = clock;
  }

  public static ProvideSocialAuthFactory create(ApiModule module, a_2<Context> context,
      a_2<Clock> clock) {
    return new ProvideSocialAuthFactory(module, context, clock);
  }

  public static SocialAuth provideSocialAuth(ApiModule module, Context context, Clock clock) {
    // A null result throws NullPointerException.
    return Objects.requireNonNull(module.provideSocialAuth(context, clock), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SocialAuth get() {
    return provideSocialAuth(module, context.get(), clock.get());
  }
}
