package com.yandex.passport.internal.ui.domik;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.network.model.PhoneConfirmationResult;
import com.yandex.passport.internal.ui.domik.turbo.neophonish.NeophonishAuthSmsFragment;

import java.util.concurrent.Callable;

/**
 * Each call() returns a new SMS code screen of the neo-phonish flow for the held track and the
 * result of sending the code.
 */
public final class DialogResultFragmentCallable implements Callable<Fragment> {

    public final RegTrack regTrack;
    public final PhoneConfirmationResult result;

    public DialogResultFragmentCallable(RegTrack regTrack, PhoneConfirmationResult result) {
        this.regTrack = regTrack;
        this.result = result;
    }

    @Override
    public final Fragment call() {
        return NeophonishAuthSmsFragment.Companion.newInstance(regTrack, result);
    }
}
