/*
 * Builds the lite password fragment for its track, on demand. LiteRegRouter wraps it in a
 * back-stack entry, so the fragment is created only when call runs.
 */
package com.yandex.passport.ui.domik.lite;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.ui.domik.LiteTrack;
import com.yandex.passport.ui.domik.lite.login.LitePasswordFragment;

import java.util.concurrent.Callable;

public final class TrackFragmentCallable<V> implements Callable<Fragment> {

    public final LiteTrack track;

    public TrackFragmentCallable(LiteTrack liteTrack) {
        this.track = liteTrack;
    }

    @Override
    public final Fragment call() {
        // Each call builds a new fragment from the track captured at construction.
        return LitePasswordFragment.Companion.newInstance(this.track);
    }
}
