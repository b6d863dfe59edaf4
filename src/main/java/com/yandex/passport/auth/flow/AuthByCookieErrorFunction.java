package com.yandex.passport.auth.flow;

import kotlin.Unit;

/**
 * The cookie sign-in failed: the failure goes to the view model's handleError.
 */
public final class AuthByCookieErrorFunction implements kotlin.jvm.functions.Function1<Throwable, Unit> {
    public final AuthByCookieViewModel<?> viewModel;

    public AuthByCookieErrorFunction(AuthByCookieViewModel<?> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Throwable throwable) {
        viewModel.handleError(throwable);
        return Unit.INSTANCE;
    }
}
