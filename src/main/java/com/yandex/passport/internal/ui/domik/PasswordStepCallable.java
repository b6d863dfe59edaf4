package com.yandex.passport.internal.ui.domik;

import androidx.fragment.app.Fragment;

import com.yandex.passport.a.u.i.password.PasswordFragment;

import java.util.concurrent.Callable;

/**
 * Each call() returns a new password screen for the held track; the flag says whether the user may
 * switch to another account there.
 */
public final class PasswordStepCallable implements Callable<Fragment> {

    public final AuthTrack authTrack;
    public final boolean isAccountChangingAllowed;

    public PasswordStepCallable(AuthTrack authTrack, boolean isAccountChangingAllowed) {
        this.authTrack = authTrack;
        this.isAccountChangingAllowed = isAccountChangingAllowed;
    }

    @Override
    public final Fragment call() {
        return PasswordFragment.Companion.newInstance(authTrack, authTrack.getUid(), isAccountChangingAllowed, null);
    }
}
