/*
 * Supplies AuthRouter instances for dependency injection: get() asks the provider for a
 * CommonViewModel on each call and wraps it in a new AuthRouter, while newInstance does the same
 * for a view model already at hand.
 */
package com.yandex.passport.internal.ui.domik;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRouter_Factory implements Factory<AuthRouter> {

    public final Provider<CommonViewModel> commonViewModelProvider;

    public AuthRouter_Factory(Provider<CommonViewModel> commonViewModelProvider) {
        this.commonViewModelProvider = commonViewModelProvider;
    }

    public static AuthRouter_Factory create(Provider<CommonViewModel> commonViewModelProvider) {
        return new AuthRouter_Factory(commonViewModelProvider);
    }

    public static AuthRouter newInstance(CommonViewModel commonViewModel) {
        return new AuthRouter(commonViewModel);
    }

    @Override // javax.inject.Provider
    public AuthRouter get() {
        return newInstance(this.commonViewModelProvider.get());
    }
}
