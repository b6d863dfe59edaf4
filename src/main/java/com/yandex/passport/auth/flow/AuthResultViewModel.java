/*
 * Runs an AuthRequest on a background task and turns it into callback calls and live-data updates.
 * authorize posts loading true, then schedules processResult and registers the task with the
 * inherited cancellation group. processResult either reports a result type parsed from the
 * request's result code, or asks the callback to fetch the account and hands that account back.
 * Failures are sorted by exception type into onResult, onApiError, onServerError or onError, plus
 * an EventError posted to errors. processResult then posts loading false at its end.
 */
package com.yandex.passport.auth.flow;

import androidx.annotation.NonNull;

import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.data.refresh.AccountRefreshException;
import com.yandex.passport.async.Task;
import com.yandex.passport.internal.network.exceptions.ApiErrorException;
import com.yandex.passport.internal.network.exceptions.InvalidTokenException;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.a.u.l.settings.AuthRequest;
import com.yandex.passport.a.u.l.settings.AuthResultType;
import com.yandex.passport.a.u.l.settings.ExtAuthException;
import com.yandex.passport.a.u.l.settings.ServerErrorCode;
import com.yandex.passport.hosts.Preconditions;

import java.io.IOException;

import org.json.JSONException;

public class AuthResultViewModel extends BaseViewModel2 {

    @NonNull
    public final AuthResultCallback callback;

    /**
     * Receives each outcome of processResult; every method is called from inside the task started
     * by authorize, so on whatever thread Task.runAsync uses.
     */
    public interface AuthResultCallback {
        /**
         * Fetches the account for a request whose result code maps to no AuthResultType; each
         * declared exception lands in one of the catch blocks of processResult.
         */
        @NonNull
        MasterAccount retrieveAccount(@NonNull final AuthRequest request) throws
                IOException,
                JSONException,
                ApiErrorException,
                InvalidTokenException,
                AccountRefreshException;
        void onAccountReceived(@NonNull final MasterAccount masterAccount, @NonNull final AuthRequest request);
        void onResult(@NonNull final String environment, @NonNull final AuthResultType result);
        void onApiError(@NonNull final ExtAuthException.Reason reason);
        void onError(@NonNull final Throwable throwable);
        void onServerError(@NonNull final ServerErrorCode code);
    }

    public AuthResultViewModel(@NonNull AuthResultCallback callback) {
        this.callback = callback;
    }

    private void processResult(AuthRequest request) {
        try {
            // A result code that maps to a known AuthResultType ends the flow here without
            // fetching an account; a null type falls through to retrieveAccount.
            final AuthResultType type = AuthResultType.Companion.fromString(request.getResultCode());
            if (type != null) {
                callback.onResult(Preconditions.checkNotNull(request.getEnvironment()), type);
                return;
            }

            // blocking call, runs on the task thread
            final MasterAccount account = callback.retrieveAccount(request);
            callback.onAccountReceived(account, request);

        } catch (ExtAuthException e) {
            if (e.resultType != null) {
                callback.onResult(Preconditions.checkNotNull(request.getEnvironment()), e.resultType);
                return;
            }

            // The reason and the server code are checked independently, so one exception can
            // trigger onApiError and then also onServerError or onError.
            final ExtAuthException.Reason reason = e.reason;
            if (reason != null) {
                callback.onApiError(reason);
            }

            // The exception message is matched against known server codes; when nothing matches,
            // the exception goes to onError instead.
            final ServerErrorCode serverErrorCode = ServerErrorCode.fromMessage(e.getMessage());
            if (serverErrorCode != null) {
                // incomplete SMTP params are only posted as an error event
                if (serverErrorCode !=
                        ServerErrorCode.SMTP_INCOMPLETE_PARAMS) {
                    callback.onServerError(serverErrorCode);
                }
            } else {
                callback.onError(e);
            }

            // Each ExtAuthException that gets past the result-type check is posted with its own
            // message as the error code.
            errors.postValue(new EventError(e.getMessage(), e));
        } catch (IOException e) {
            callback.onError(e);

            // IOExceptions get the fixed code "network error" rather than their own message.
            errors.postValue(new EventError("network error", e));
        } catch (Throwable e) {
            callback.onError(e);

            // Anything else, including unchecked exceptions thrown by the callback methods, is
            // posted under the UNKNOWN_ERROR code.
            errors.postValue(new EventError(ServerErrorCode.UNKNOWN_ERROR.code, e));
        }
        loading.postValue(false);
    }

    /**
     * The request is captured by the lambda, so the task works on the object passed at call time.
     */
    public void authorize(@NonNull final AuthRequest request) {
        loading.postValue(true);
        addCanceller(Task.runAsync(() -> processResult(request)));
    }
}
