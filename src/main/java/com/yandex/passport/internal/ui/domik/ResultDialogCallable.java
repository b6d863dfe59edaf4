package com.yandex.passport.internal.ui.domik;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.network.model.PhoneConfirmationResult;
import com.yandex.passport.internal.ui.domik.phonish.AuthBySmsFragment;

import java.util.concurrent.Callable;

/**
 * Each call() returns a new SMS code screen of the sign-in for the held track and the result of
 * sending the code.
 */
public final class ResultDialogCallable implements Callable<Fragment> {

    public final AuthTrack authTrack;
    public final PhoneConfirmationResult result;

    public ResultDialogCallable(AuthTrack authTrack, PhoneConfirmationResult result) {
        this.authTrack = authTrack;
        this.result = result;
    }

    @Override
    public final Fragment call() {
        return AuthBySmsFragment.Companion.newInstance(authTrack, result);
    }
}
