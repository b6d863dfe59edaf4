/*
 * Callable that keeps a track and builds a new LoginFragment from it on each call, deferring
 * screen creation until the back stack needs it.
 */
package com.yandex.passport.internal.ui.domik.routing;

import androidx.fragment.app.Fragment;

import com.yandex.passport.core.ui.domik.social.login.LoginFragment;

import java.util.concurrent.Callable;

public final class LoginFragmentCallable implements Callable<Fragment> {
    public final DomikTrack track;

    public LoginFragmentCallable(DomikTrack track) {
        this.track = track;
    }

    @Override
    public Fragment call() {
        return LoginFragment.Companion.newInstance(track);
    }
}
