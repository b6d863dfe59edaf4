/*
 * Registers a phonish account in the background from the track's environment, track id and phone
 * number. On success it invokes the owner's callback with the result. On failure it posts the
 * mapped error and clears loading.
 */
package com.yandex.passport.auth.flow;

import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.RegTrack;

public final class RegisterPhoneRunnable implements Runnable {
    public final RegisterPhoneViewModel owner;
    public final RegTrack regTrack;

    @Override
    public final void run() {
        try {
            DomikResult result = this.owner.loginHelper.registerPhonish(this.regTrack.requireEnvironment(), this.regTrack.requireTrackId(), this.regTrack.getPhoneNumber());
            this.owner.onSuccessPhonishAuth.invoke(this.regTrack, result);
        } catch (Throwable error) {
            RegisterPhoneViewModel registerPhoneViewModel = this.owner;
            registerPhoneViewModel.errors.postValue(registerPhoneViewModel.errors4.exceptionToError(error));
            // Cleared here only after the error has been posted.
            this.owner.loading.postValue(Boolean.FALSE);
        }
    }

    public RegisterPhoneRunnable(RegisterPhoneViewModel registerPhoneViewModel, RegTrack regTrack) {
        this.owner = registerPhoneViewModel;
        this.regTrack = regTrack;
    }
}
