/*
 * Supplies LoginProperties to dependency injection from a DomikModule. get() delegates to the
 * static provideLoginProperties, which returns the module's stored properties or throws
 * NullPointerException with a fixed message when they are null.
 */
package com.yandex.passport.a.u.i.di;

import com.yandex.passport.account.LoginProperties;

import dagger.internal.Factory;

import java.util.Objects;

public final class LoginPropertiesFactory implements Factory<LoginProperties> {
    public final DomikModule module;

    public LoginPropertiesFactory(DomikModule domikModule) {
        this.module = domikModule;
    }

    public static LoginPropertiesFactory create(DomikModule domikModule) {
        return new LoginPropertiesFactory(domikModule);
    }

    public static LoginProperties provideLoginProperties(DomikModule domikModule) {
        return Objects.requireNonNull(domikModule.getLoginProperties(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LoginProperties get() {
        return provideLoginProperties(this.module);
    }
}
