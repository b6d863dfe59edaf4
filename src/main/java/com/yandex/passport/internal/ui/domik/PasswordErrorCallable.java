package com.yandex.passport.internal.ui.domik;

import androidx.fragment.app.Fragment;

import com.yandex.passport.a.u.i.password.PasswordFragment;
import com.yandex.passport.ui.common.EventError;

import java.util.concurrent.Callable;

/**
 * Each call() returns a new password screen for the held track with the error shown.
 */
public final class PasswordErrorCallable implements Callable<Fragment> {

    public final AuthTrack authTrack;
    public final EventError errorCode;

    public PasswordErrorCallable(AuthTrack authTrack, EventError errorCode) {
        this.authTrack = authTrack;
        this.errorCode = errorCode;
    }

    @Override
    public final Fragment call() {
        return PasswordFragment.Companion.newInstance(authTrack, authTrack.getUid(), true, errorCode);
    }
}
