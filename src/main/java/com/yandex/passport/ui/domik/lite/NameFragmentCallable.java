/*
 * Builds the lite-registration username fragment for its track, on demand. LiteRegRouter wraps it
 * in a back-stack entry, so the fragment is created only when call runs.
 */
package com.yandex.passport.ui.domik.lite;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.ui.domik.LiteTrack;
import com.yandex.passport.internal.ui.domik.litereg.username.LiteRegUsernameFragment;

import java.util.concurrent.Callable;

public final class NameFragmentCallable<V> implements Callable<Fragment> {

    public final LiteTrack track;

    public NameFragmentCallable(LiteTrack liteTrack) {
        this.track = liteTrack;
    }

    @Override
    public final Fragment call() {
        // Each call builds a new fragment from the track captured when the entry was created.
        return LiteRegUsernameFragment.Companion.newInstance(this.track);
    }
}
