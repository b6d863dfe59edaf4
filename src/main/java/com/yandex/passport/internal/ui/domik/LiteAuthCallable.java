package com.yandex.passport.internal.ui.domik;

import androidx.fragment.app.Fragment;

import com.yandex.passport.domik.lite.LiteRegistrationFragment;

import java.util.concurrent.Callable;

/**
 * Each call() returns a new lite sign-in screen for the held track.
 */
public final class LiteAuthCallable implements Callable<Fragment> {

    public final AuthTrack authTrack;

    public LiteAuthCallable(AuthTrack authTrack) {
        this.authTrack = authTrack;
    }

    @Override
    public final Fragment call() {
        return LiteRegistrationFragment.Companion.newInstance(authTrack);
    }
}
