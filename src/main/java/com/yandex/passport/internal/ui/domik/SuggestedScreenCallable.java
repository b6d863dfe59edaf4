package com.yandex.passport.internal.ui.domik;

import androidx.fragment.app.Fragment;

import com.yandex.passport.ui.domik.neophonish.NeophonishLegalFragment;

import java.util.concurrent.Callable;

/**
 * Each call() returns a new neo-phonish terms screen for the held track.
 */
public final class SuggestedScreenCallable implements Callable<Fragment> {

    public final RegTrack regTrack;

    public SuggestedScreenCallable(RegTrack regTrack) {
        this.regTrack = regTrack;
    }

    @Override
    public final Fragment call() {
        return NeophonishLegalFragment.Companion.newInstance(regTrack);
    }
}
