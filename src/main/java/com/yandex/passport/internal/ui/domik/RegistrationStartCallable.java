package com.yandex.passport.internal.ui.domik;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.ui.domik.confirmation.ConfirmationFragment;

import java.util.concurrent.Callable;

/**
 * Each call() returns a new screen that checks the code sent to the track's phone.
 */
public final class RegistrationStartCallable implements Callable<Fragment> {

    public final RegTrack regTrack;

    public RegistrationStartCallable(RegTrack regTrack) {
        this.regTrack = regTrack;
    }

    @Override
    public final Fragment call() {
        return ConfirmationFragment.Companion.newInstance(regTrack);
    }
}
