/*
 * Holds an AuthTrack and builds a TOTP fragment for it each time call() runs, so
 * AuthRouter.buildTotpScreen can store a fragment factory in its back-stack entry rather than a
 * fragment.
 */
package com.yandex.passport.internal.ui.domik;

import androidx.fragment.app.Fragment;

import com.yandex.passport.a.u.i.totp.TotpFragment;

import java.util.concurrent.Callable;

public final class AuthFragmentCallable<V> implements Callable<Fragment> {

    public final AuthTrack authTrack;

    public AuthFragmentCallable(AuthTrack authTrack) {
        this.authTrack = authTrack;
    }

    @Override
    public final Fragment call() {
        return TotpFragment.newInstance(authTrack);
    }
}
