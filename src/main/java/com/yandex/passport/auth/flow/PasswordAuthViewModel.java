/*
 * Runs a password login for an AuthTrack on a background task and sorts the outcome into four
 * callback paths. A success passes the DomikResult on; an OAuthApiException leads to onRetry with
 * the error's display name. Another CodedApiException leads to onNeedLogin, and any other failure
 * leads to onError with the mapped EventError. authorize and authorizeWithPassword post loading
 * true and schedule performAuthorize, which calls LoginHelper and passes any exception to
 * processError. Loading is cleared in performAuthorize's finally block and also in processError.
 */
package com.yandex.passport.auth.flow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.account.Logger2;
import com.yandex.passport.async.Task;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.internal.network.exceptions.CodedApiException;
import com.yandex.passport.internal.network.exceptions.OAuthApiException;
import com.yandex.passport.ui.common.CommonErrors;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.DomikResult;

public class PasswordAuthViewModel extends BaseViewModel2 {

    @NonNull
    public final LoginHelper loginHelper;
    @NonNull
    public final CommonErrors commonErrors;
    @NonNull
    public final PasswordAuthCallback callback;

    /**
     * Receives the outcome of each attempt; the methods are called from the task that ran
     * performAuthorize.
     */
    public interface PasswordAuthCallback {
        void onSuccess(@NonNull final com.yandex.passport.internal.ui.domik.AuthTrack track, @NonNull final com.yandex.passport.internal.ui.domik.DomikResult result);
        void onError(@NonNull final com.yandex.passport.internal.ui.domik.AuthTrack track, @NonNull final com.yandex.passport.ui.common.EventError error);
        void onNeedLogin(@NonNull final com.yandex.passport.internal.ui.domik.AuthTrack track);
        /**
         * errorCode is the display name of an OAuthApiException, and disableClearOnError comes
         * unchanged from authorizeWithPassword.
         */
        void onRetry(@NonNull final com.yandex.passport.internal.ui.domik.AuthTrack track, @NonNull final String errorCode, final boolean disableClearOnError);
    }

    public PasswordAuthViewModel(@NonNull final LoginHelper loginHelper, @NonNull final CommonErrors errors, @NonNull final PasswordAuthCallback callback) {
        this.loginHelper = loginHelper;
        this.commonErrors = errors;
        this.callback = callback;
    }

    private void performAuthorize(AuthTrack track, String password, boolean disableClearOnError) {
        try {
            // Only environment, login, avatar URL and password come from the call; the two other
            // arguments are passed as null.
            DomikResult result = loginHelper.passwordLogin(track.getEnvironment(), track.getLogin(),
                    null, track.getAvatarUrl(), password, null);
            // An exception thrown by onSuccess is caught below and reported as a failure of the
            // same attempt.
            callback.onSuccess(track, result);
        } catch (Exception e) {
            processError(track, e, disableClearOnError);
        } finally {
            loading.postValue(Boolean.FALSE);
        }
    }

    public void authorize(@NonNull final com.yandex.passport.internal.ui.domik.AuthTrack track) {
        // Same as authorizeWithPassword with a null password and disableClearOnError false.
        authorizeWithPassword(track, null, false);
    }

    public void authorizeWithPassword(@NonNull final com.yandex.passport.internal.ui.domik.AuthTrack track, @Nullable final String password, final boolean disableClearOnError) {
        loading.postValue(Boolean.TRUE);
        // The lambda captures the arguments, so the task uses the track and password given at call
        // time.
        addCanceller(Task.runAsync(() -> performAuthorize(track, password, disableClearOnError)));
    }

    public final void processError(@NonNull final com.yandex.passport.internal.ui.domik.AuthTrack track, @NonNull final Throwable error, final boolean disableClearOnError) {
        Logger2.logException("processAuthorizeByPasswordError", error);
        loading.postValue(Boolean.FALSE);
        // The mapped EventError is computed for every error but is only used by the last branch.
        EventError eventError = this.commonErrors.exceptionToErrorCode(error);
        // OAuthApiException is tested before CodedApiException, so an error that is both goes to
        // onRetry.
        if (error instanceof OAuthApiException) {
            com.yandex.passport.internal.network.exceptions.OAuthApiException oae = ((OAuthApiException) error);
            callback.onRetry(track, oae.getDisplayName(), disableClearOnError);
        } else if (error instanceof CodedApiException) {
            callback.onNeedLogin(track);
        } else {
            callback.onError(track, eventError);
        }
    }
}
