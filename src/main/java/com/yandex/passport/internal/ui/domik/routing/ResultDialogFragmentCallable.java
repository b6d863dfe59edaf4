/*
 * Callable that holds a registration track together with a phone confirmation result, and builds a
 * SocialRegSmsCodeFragment from both on each call. SocialRegRouter.createResultInfo wraps it in a
 * back-stack entry with the DIALOG transition.
 */
package com.yandex.passport.internal.ui.domik.routing;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.network.model.PhoneConfirmationResult;
import com.yandex.passport.internal.ui.domik.social.smscode.SocialRegSmsCodeFragment;

import java.util.concurrent.Callable;

public final class ResultDialogFragmentCallable implements Callable<Fragment> {
    public final DomikTrack regTrack;
    public final PhoneConfirmationResult result;

    public ResultDialogFragmentCallable(DomikTrack regTrack, PhoneConfirmationResult result) {
        this.regTrack = regTrack;
        this.result = result;
    }

    @Override
    public Fragment call() {
        return SocialRegSmsCodeFragment.newInstance(regTrack, result);
    }
}
