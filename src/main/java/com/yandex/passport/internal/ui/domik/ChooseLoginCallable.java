package com.yandex.passport.internal.ui.domik;

import androidx.fragment.app.Fragment;

import com.yandex.passport.ui.domik.error.ChooseLoginFragment;

import java.util.concurrent.Callable;

/**
 * Each call() returns a new screen that picks the login of the account being registered.
 */
public final class ChooseLoginCallable implements Callable<Fragment> {

    public final RegTrack regTrack;

    public ChooseLoginCallable(RegTrack regTrack) {
        this.regTrack = regTrack;
    }

    @Override
    public final Fragment call() {
        return ChooseLoginFragment.Companion.newInstance(regTrack);
    }
}
