/*
 * Starts a cookie-based sign-in on a background task and reports the outcome through callbacks
 * given at construction. authorizeByCookie sets the loading flag and builds a Task from
 * AuthByCookieCallable. It subscribes AuthByCookieConsumer for the result and a
 * ResultCallbackAdapter around AuthByCookieErrorFunction for failures, then passes the
 * subscription to addCanceller. handleError clears loading and turns a throwable into an error
 * code for the optional onError.
 */
package com.yandex.passport.auth.flow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.account.Cookie;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.analytics.AuthSource;
import com.yandex.passport.async.AvatarSubscription;
import com.yandex.passport.async.Task;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.ui.common.CommonErrors;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.internal.ui.domik.BaseTrack;

public final class AuthByCookieViewModel<T extends BaseTrack> extends BaseViewModel2 {

    public final LoginHelper loginHelper;

    @NonNull
    public final CommonErrors errors;

    public final kotlin.jvm.functions.Function2<T, MasterAccount, kotlin.Unit> onSuccess;

    public final kotlin.jvm.functions.Function1<EventError, kotlin.Unit> onError;

    /**
     * Source tag for analytics; it is AuthSource.DEFAULT when the four-argument constructor is
     * used.
     */
    public final AuthSource analyticsFromValue;

    public AuthByCookieViewModel(LoginHelper loginHelper, @NonNull CommonErrors errors,
                                 @NonNull kotlin.jvm.functions.Function2<? super T, ? super MasterAccount, kotlin.Unit> onSuccess,
                                 @Nullable kotlin.jvm.functions.Function1<? super EventError, kotlin.Unit> onError) {
        this(loginHelper, errors, onSuccess, onError, AuthSource.DEFAULT);
    }

    public AuthByCookieViewModel(LoginHelper loginHelper,
                                 @NonNull CommonErrors errors,
                                 @NonNull kotlin.jvm.functions.Function2<? super T, ? super MasterAccount, kotlin.Unit> onSuccess,
                                 @Nullable kotlin.jvm.functions.Function1<? super EventError, kotlin.Unit> onError,
                                 @NonNull AuthSource analyticsFromValue) {
        this.loginHelper = loginHelper;
        this.errors = errors;
        // The casts drop the wildcard bounds so these fields can be invoked with T, MasterAccount
        // and EventError directly.
        this.onSuccess = (kotlin.jvm.functions.Function2<T, MasterAccount, kotlin.Unit>) onSuccess;
        this.onError = (kotlin.jvm.functions.Function1<EventError, kotlin.Unit>) onError;
        this.analyticsFromValue = analyticsFromValue;
    }

    /**
     * Each call starts an independent task. The same track is given to both the callable and the
     * consumer, so the result is paired with the track that started it.
     */
    public void authorizeByCookie(T track,
                                  Cookie cookie) {
        loading.postValue(true);

        AvatarSubscription task = Task
                .fromCallable(new AuthByCookieCallable(this, cookie, track))
                .toExecutorTask()
                .subscribe(new AuthByCookieConsumer<T>(this, track),
                        new ResultCallbackAdapter(new AuthByCookieErrorFunction(this)));

        addCanceller(task);
    }

    public void handleError(@NonNull final Throwable throwable) {
        loading.postValue(false);

        // onError was accepted as nullable; when it is null, a failure only clears the loading
        // flag.
        if (onError != null) {
            onError.invoke(errors.exceptionToErrorCode(throwable));
        }
    }
}
