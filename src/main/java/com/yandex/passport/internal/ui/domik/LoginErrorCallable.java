package com.yandex.passport.internal.ui.domik;

import androidx.fragment.app.Fragment;

import com.yandex.passport.a.u.i.login.DomikLoginFragment;
import com.yandex.passport.ui.common.EventError;

import java.util.concurrent.Callable;

/**
 * Each call() returns a new login form for the held track with the error shown.
 */
public final class LoginErrorCallable implements Callable<Fragment> {

    public final AuthTrack authTrack;
    public final EventError errorCode;

    public LoginErrorCallable(AuthTrack authTrack, EventError errorCode) {
        this.authTrack = authTrack;
        this.errorCode = errorCode;
    }

    @Override
    public final Fragment call() {
        return DomikLoginFragment.newInstance(authTrack, errorCode);
    }
}
