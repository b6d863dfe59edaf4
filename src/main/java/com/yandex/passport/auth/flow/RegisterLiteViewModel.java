/*
 * Holds the login helper and the two callbacks that RegisterLiteRunnable reads directly.
 * registerLite raises loading, runs the runnable through Task.runAsync, and registers the
 * subscription as a canceller. Clearing loading and choosing which callback to invoke are left to
 * the runnable.
 */
package com.yandex.passport.auth.flow;

import com.yandex.passport.async.AvatarSubscription;
import com.yandex.passport.async.Task;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.LiteTrack;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RegisterLiteViewModel extends BaseViewModel2 {
    public final LoginHelper loginHelper;
    public final Function2<LiteTrack, Exception, Unit> onError;
    public final Function2<LiteTrack, DomikResult, Unit> onSuccess;

    public RegisterLiteViewModel(LoginHelper loginHelper, Function2<? super LiteTrack, ? super DomikResult, Unit> onSuccess, Function2<? super LiteTrack, ? super Exception, Unit> onError) {
        this.loginHelper = loginHelper;
        // Wildcard-typed callbacks are cast to exact types; safe because they only consume their
        // arguments.
        this.onSuccess = (Function2<LiteTrack, DomikResult, Unit>) onSuccess;
        this.onError = (Function2<LiteTrack, Exception, Unit>) onError;
    }

    public final void registerLite(LiteTrack liteTrack) {
        // Loading is set before the task starts, so the runnable's clear cannot be overtaken by
        // this post.
        this.loading.postValue(Boolean.TRUE);
        AvatarSubscription runAsync = Task.runAsync(new RegisterLiteRunnable(this, liteTrack));
        addCanceller(runAsync);
    }
}
