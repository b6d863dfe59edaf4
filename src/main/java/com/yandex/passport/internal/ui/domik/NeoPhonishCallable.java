package com.yandex.passport.internal.ui.domik;

import androidx.fragment.app.Fragment;

import com.yandex.passport.a.u.i.registration.PasswordCreationFragment;

import java.util.concurrent.Callable;

/**
 * Each call() returns a new password creation screen for the held track.
 */
public final class NeoPhonishCallable implements Callable<Fragment> {

    public final RegTrack regTrack;

    public NeoPhonishCallable(RegTrack regTrack) {
        this.regTrack = regTrack;
    }

    @Override
    public final Fragment call() {
        return PasswordCreationFragment.Companion.newInstance(regTrack);
    }
}
