/*
 * Callable that keeps a track and creates a NeoPhonishFragment for it on every call, letting a
 * back-stack entry build the screen on demand.
 */
package com.yandex.passport.internal.ui.domik.routing;

import androidx.fragment.app.Fragment;

import com.yandex.passport.core.ui.domik.social.neophonish.NeoPhonishFragment;

import java.util.concurrent.Callable;

public final class NeoPhonishFragmentCallable implements Callable<Fragment> {
    public final DomikTrack track;

    public NeoPhonishFragmentCallable(DomikTrack track) {
        this.track = track;
    }

    @Override
    public Fragment call() {
        return NeoPhonishFragment.Companion.newInstance(track);
    }
}
