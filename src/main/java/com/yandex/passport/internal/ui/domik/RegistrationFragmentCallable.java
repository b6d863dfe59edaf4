/*
 * Holds a LiteTrack and builds the lite message-sent fragment for it when call() runs, so
 * AuthRouter.buildLiteTrackScreen can keep a factory in its entry rather than a fragment.
 */
package com.yandex.passport.internal.ui.domik;

import androidx.fragment.app.Fragment;

import com.yandex.passport.domik.lite.LiteMessageSentFragment;

import java.util.concurrent.Callable;

public final class RegistrationFragmentCallable<V> implements Callable<Fragment> {

    public final LiteTrack track;

    public RegistrationFragmentCallable(LiteTrack track) {
        this.track = track;
    }

    @Override
    public final Fragment call() {
        return LiteMessageSentFragment.Companion.newInstance(track);
    }
}
