/*
 * Builds the lite-registration SMS fragment from a track together with the phone-confirmation
 * result that started that step. LiteRegRouter.createSmsEntry wraps it in a back-stack entry, so
 * both values are held until the fragment is built.
 */
package com.yandex.passport.ui.domik.lite;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.network.model.PhoneConfirmationResult;
import com.yandex.passport.internal.ui.domik.LiteTrack;
import com.yandex.passport.internal.ui.domik.litereg.sms.LiteRegSmsFragment;

import java.util.concurrent.Callable;

public final class TrackResultFragmentCallable<V> implements Callable<Fragment> {

    public final LiteTrack track;

    /**
     * Passed on unchanged so the SMS screen receives the confirmation result from the request that
     * sent the code.
     */
    public final PhoneConfirmationResult result;

    public TrackResultFragmentCallable(LiteTrack liteTrack, PhoneConfirmationResult phoneConfirmationResult) {
        this.track = liteTrack;
        this.result = phoneConfirmationResult;
    }

    @Override
    public final Fragment call() {
        return LiteRegSmsFragment.Companion.newInstance(this.track, this.result);
    }
}
