/*
 * Offers only a static helper, provideTokenProvider, which passes a ClientChooser to
 * ApiModule.provideTokenProvider and returns the WebCaseFactory it yields. It throws
 * NullPointerException when the module returns null. The class is abstract, so it cannot be
 * instantiated here.
 */
package com.yandex.passport.di.factory;

import java.util.Objects;

import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.auth.webcase.WebCaseFactory;
import dagger.internal.Factory;

public abstract class ProvideTokenProviderFactory implements Factory<WebCaseFactory> {
  public static WebCaseFactory provideTokenProvider(ApiModule module, ClientChooser client) {
    WebCaseFactory factory = module.provideTokenProvider(client);
    Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
