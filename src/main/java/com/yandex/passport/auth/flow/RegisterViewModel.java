/*
 * Registers a full account with login and password in the background and reports the result to a
 * Listener. register raises loading and queues doRegister on Task.runAsync, keeping the
 * subscription as a canceller. doRegister passes the track fields to the login helper; success
 * goes to the listener and any exception goes to postError.
 */
package com.yandex.passport.auth.flow;

import androidx.annotation.NonNull;

import com.yandex.passport.async.Task;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.ui.common.CommonErrors;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.RegTrack;

public class RegisterViewModel extends BaseViewModel2 {
    @NonNull
    public final CommonErrors errors5;
    @NonNull
    public final Listener listener;
    @NonNull
    public final LoginHelper loginHelper;

    /**
     * Called on the background thread with the new account's result.
     */
    public interface Listener {
        void onRegistered(@NonNull RegTrack regTrack, @NonNull DomikResult domikResult);
    }

    public RegisterViewModel(@NonNull LoginHelper loginHelper, @NonNull CommonErrors commonErrors, @NonNull Listener listener) {
        this.loginHelper = loginHelper;
        this.errors5 = commonErrors;
        this.listener = listener;
    }

    /**
     * Exceptions thrown by the listener are caught too and reported like registration failures.
     */
    private void doRegister(RegTrack regTrack) {
        try {
            this.listener.onRegistered(regTrack, this.loginHelper.register(regTrack.requireEnvironment(), regTrack.requireTrackId(), regTrack.getLogin(), regTrack.getPassword(), regTrack.requireFirstName(), regTrack.requireLastName(), regTrack.getProperties().getAnalyticsParams(), regTrack.getUnsubscribeMailing()));
        } catch (Exception e) {
            postError(e);
        }
    }

    /**
     * Static entry point that lets the lambda reach the private method.
     */
    public static void doRegisterFrom(RegisterViewModel registerViewModel, RegTrack regTrack) {
        registerViewModel.doRegister(regTrack);
    }

    public void register(@NonNull RegTrack regTrack) {
        this.loading.postValue(Boolean.TRUE);
        // The subscription is kept so cancelling the view model can stop the registration.
        addCanceller(Task.runAsync(() -> doRegisterFrom(this, regTrack)));
    }

    /**
     * Clears loading and then posts the mapped error, so the error is published after loading goes
     * false.
     */
    public final void postError(@NonNull Exception exc) {
        this.loading.postValue(Boolean.FALSE);
        this.errors.postValue(this.errors5.exceptionToError(exc));
    }
}
