package com.yandex.passport.internal.ui.domik.routing.socialphone;

import com.yandex.passport.internal.ui.domik.routing.DomikTrack;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The phone needed no code (it is already confirmed): the registration goes on to its next step,
 * replacing the phone screen.
 */
public final class PhoneConfirmedHandler implements Function1<DomikTrack, Unit> {
    public final SocialRegPhoneViewModel viewModel;

    public PhoneConfirmedHandler(SocialRegPhoneViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(DomikTrack track) {
        SocialRegPhoneViewModel.routerOf(viewModel).showStep(track, true);
        return Unit.INSTANCE;
    }
}
