package com.yandex.passport.internal.ui.domik;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.network.model.PhoneConfirmationResult;
import com.yandex.passport.internal.ui.domik.confirmation.ConfirmationFragment;

import java.util.concurrent.Callable;

/**
 * Each call() returns a new screen that checks the code sent to the track's phone. That screen
 * takes only the track, so the result is not handed on.
 */
public final class DialogResultCallable implements Callable<Fragment> {

    public final RegTrack regTrack;
    public final PhoneConfirmationResult result;

    public DialogResultCallable(RegTrack regTrack, PhoneConfirmationResult result) {
        this.regTrack = regTrack;
        this.result = result;
    }

    @Override
    public final Fragment call() {
        return ConfirmationFragment.Companion.newInstance(regTrack);
    }
}
