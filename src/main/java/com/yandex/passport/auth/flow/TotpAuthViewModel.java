/*
 * Logs in with a one-time TOTP code for an AuthTrack. loginWithTotp posts loading true, wraps
 * authorizeTotp in a callable task and subscribes two handlers. A result goes straight to the
 * callback's onSuccess; a failure goes to processTotpError, which picks the EventError, clears
 * loading and calls onError. The subscription returned by subscribe is the handle registered with
 * the cancellation group.
 */
package com.yandex.passport.auth.flow;

import androidx.annotation.NonNull;

import com.yandex.passport.account.Logger2;
import com.yandex.passport.async.Task;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.internal.network.exceptions.OAuthApiException;
import com.yandex.passport.ui.common.CommonErrors;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.DomikResult;

public class TotpAuthViewModel extends BaseViewModel2 {

    @NonNull
    public final LoginHelper loginHelper;
    @NonNull
    public final CommonErrors commonErrors;
    @NonNull
    public final TotpAuthCallback callback;

    /**
     * Receives the outcome of each TOTP attempt through the handlers subscribed in loginWithTotp.
     */
    public interface TotpAuthCallback {
        void onSuccess(@NonNull AuthTrack track, @NonNull DomikResult result);
        void onError(@NonNull AuthTrack track, @NonNull EventError error);
    }

    public TotpAuthViewModel(@NonNull LoginHelper loginHelper, @NonNull CommonErrors errors, @NonNull TotpAuthCallback callback) {
        this.loginHelper = loginHelper;
        this.commonErrors = errors;
        this.callback = callback;
    }

    private DomikResult authorizeTotp(AuthTrack track, String totp) throws Exception {
        // Only environment, login and the code come from the call; the last argument is always
        // null.
        return loginHelper.totpLogin(track.getEnvironment(), track.getLogin(), totp, (String) null);
    }

    public void loginWithTotp(@NonNull AuthTrack track, @NonNull String pin) {
        loading.postValue(Boolean.TRUE);
        // The login runs inside the callable, and its result or exception is routed to the
        // handlers by subscribe rather than from within the task body.
        addCanceller(Task.fromCallable(() -> authorizeTotp(track, pin)).
                        toExecutorTask().
                        subscribe(result -> notifySuccess(track, result),
                                error -> notifyError(track, error)));
    }

    public final void processTotpError(@NonNull AuthTrack track, @NonNull Throwable error) {
        EventError eventError;
        // Every OAuthApiException is reported with the fixed code "fake.rfc_otp.captcha.required",
        // whatever the server returned; other errors are mapped by CommonErrors.
        if (error instanceof OAuthApiException) {
            eventError = new EventError("fake.rfc_otp.captcha.required", error);
        } else {
            eventError = this.commonErrors.exceptionToErrorCode(error);
        }
        Logger2.logException("processTotpError", error);
        // Loading is cleared before onError, so the callback already sees the final loading state.
        loading.postValue(Boolean.FALSE);
        callback.onError(track, eventError);
    }

    private void notifySuccess(AuthTrack track, DomikResult domikResult) {
        callback.onSuccess(track, domikResult);
        return;
    }

    private void notifyError(AuthTrack track, Throwable throwable) {
        processTotpError(track, throwable);
        return;
    }
}
