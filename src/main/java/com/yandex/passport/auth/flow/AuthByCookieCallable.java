/*
 * Provides the cookie sign-in as a Callable for a background task. It reads the login helper and
 * the analytics source from the view model only at the moment call runs, not when the callable is
 * built.
 */
package com.yandex.passport.auth.flow;

import com.yandex.passport.account.Cookie;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.internal.ui.domik.BaseTrack;

import java.util.concurrent.Callable;

/**
 * Signs in with the cookie on the task's thread, tagged with the view model's analytics source.
 */
public final class AuthByCookieCallable<T extends BaseTrack> implements Callable<MasterAccount> {
    public final AuthByCookieViewModel<T> viewModel;
    public final Cookie cookie;
    public final T track;

    public AuthByCookieCallable(AuthByCookieViewModel<T> viewModel, Cookie cookie, T track) {
        this.viewModel = viewModel;
        this.cookie = cookie;
        this.track = track;
    }

    @Override
    public final MasterAccount call() throws Exception {
        // Any exception from loginWithCookie leaves call unchanged, so the task's own failure path
        // handles it.
        return viewModel.loginHelper.loginWithCookie(cookie, viewModel.analyticsFromValue, null);
    }
}
