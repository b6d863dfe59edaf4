/*
 * Callable that stores a track and creates a SocialRegPhoneFragment for it on each call.
 * SocialRegRouter uses it for the phone-entry screen.
 */
package com.yandex.passport.internal.ui.domik.routing;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.ui.domik.routing.socialphone.SocialRegPhoneFragment;

import java.util.concurrent.Callable;

public final class SocialFragmentCallable implements Callable<Fragment> {
    public final DomikTrack track;

    public SocialFragmentCallable(DomikTrack track) {
        this.track = track;
    }

    @Override
    public Fragment call() {
        return SocialRegPhoneFragment.newInstance(track);
    }
}
