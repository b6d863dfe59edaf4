/*
 * Performs neo-phonish registration in the background. It requires environment, track id, first
 * and last name from the track, and tags the call with AuthSource.REGISTRATION. On success it
 * invokes the owner's callback; on an exception it posts a mapped error. Either way it clears
 * loading.
 */
package com.yandex.passport.auth.flow;

import com.yandex.passport.analytics.AuthSource;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.RegTrack;

public final class RegisterNeoPRunnable implements Runnable {
    public final RegTrack regTrack;
    public final RegisterNeoPViewModel owner;

    public RegisterNeoPRunnable(RegisterNeoPViewModel registerNeoPViewModel, RegTrack regTrack) {
        this.owner = registerNeoPViewModel;
        this.regTrack = regTrack;
    }

    @Override
    public final void run() {
        try {
            DomikResult result = this.owner.loginHelper.registerNeoPhonish(this.regTrack.requireEnvironment(), this.regTrack.requireTrackId(), this.regTrack.requireFirstName(), this.regTrack.requireLastName(), AuthSource.REGISTRATION, this.regTrack.getUnsubscribeMailing());
            this.owner.onSuccessReg.invoke(this.regTrack, result);
        } catch (Exception e) {
            RegisterNeoPViewModel registerNeoPViewModel = this.owner;
            // Errors go to the shared errors stream instead of a callback; CommonErrors turns the
            // exception into a displayable error.
            registerNeoPViewModel.errors.postValue(registerNeoPViewModel.errors3.exceptionToError(e));
        } finally {
            // The finally block also clears loading when the success callback itself throws.
            this.owner.loading.postValue(Boolean.FALSE);
        }
    }
}
