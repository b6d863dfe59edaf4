/*
 * Callable that stores a track and, on every call, builds a SocialRegCredentialsFragment from it.
 * SocialRegRouter.createLoginInfo uses it as the lazy screen factory.
 */
package com.yandex.passport.internal.ui.domik.routing;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.ui.domik.routing.socialcredentials.SocialRegCredentialsFragment;

import java.util.concurrent.Callable;

public final class PhonishRegFragmentCallable implements Callable<Fragment> {
    public final DomikTrack track;

    public PhonishRegFragmentCallable(DomikTrack track) {
        this.track = track;
    }

    @Override
    public Fragment call() {
        return SocialRegCredentialsFragment.newInstance(track);
    }
}
