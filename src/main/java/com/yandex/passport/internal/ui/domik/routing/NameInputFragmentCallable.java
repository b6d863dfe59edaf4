/*
 * Callable that keeps a track and creates a SocialRegUsernameFragment for it on each call, so the
 * name-input screen is built lazily.
 */
package com.yandex.passport.internal.ui.domik.routing;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.ui.domik.social.username.SocialRegUsernameFragment;

import java.util.concurrent.Callable;

public final class NameInputFragmentCallable implements Callable<Fragment> {
    public final DomikTrack track;

    public NameInputFragmentCallable(DomikTrack track) {
        this.track = track;
    }

    @Override
    public Fragment call() {
        return SocialRegUsernameFragment.newInstance(track);
    }
}
