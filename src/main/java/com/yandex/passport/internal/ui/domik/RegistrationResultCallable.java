package com.yandex.passport.internal.ui.domik;

import androidx.fragment.app.Fragment;

import com.yandex.passport.ui.domik.callbacks.PersonalInfoFragment;

import java.util.concurrent.Callable;

/**
 * Each call() returns a new screen for the name of the account being registered, once its phone is
 * confirmed.
 */
public final class RegistrationResultCallable implements Callable<Fragment> {

    public final RegTrack regTrack;

    public RegistrationResultCallable(RegTrack regTrack) {
        this.regTrack = regTrack;
    }

    @Override
    public final Fragment call() {
        return PersonalInfoFragment.newInstance(regTrack);
    }
}
