package com.yandex.passport.internal.ui.domik.routing.socialphone;

import com.yandex.passport.internal.network.model.PhoneConfirmationResult;
import com.yandex.passport.internal.ui.domik.routing.DomikTrack;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The confirmation code was sent to the phone: the code screen opens over the phone screen.
 */
public final class CodeSentHandler implements Function2<DomikTrack, PhoneConfirmationResult, Unit> {
    public final SocialRegPhoneViewModel viewModel;

    public CodeSentHandler(SocialRegPhoneViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(DomikTrack track, PhoneConfirmationResult result) {
        SocialRegPhoneViewModel.routerOf(viewModel).showResultDialog(track, result);
        return Unit.INSTANCE;
    }
}
