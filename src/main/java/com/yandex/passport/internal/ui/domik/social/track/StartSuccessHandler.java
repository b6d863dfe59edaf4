package com.yandex.passport.internal.ui.domik.social.track;

import com.yandex.passport.internal.ui.domik.routing.DomikTrack;
import com.yandex.passport.internal.ui.domik.routing.SocialRegRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The account must complete its registration: the first screen of the social registration opens
 * for the checked track.
 */
public final class StartSuccessHandler implements Function1<DomikTrack, Unit> {
    public final SocialRegRouter socialRegRouter;

    public StartSuccessHandler(SocialRegRouter socialRegRouter) {
        this.socialRegRouter = socialRegRouter;
    }

    @Override
    public final Unit invoke(DomikTrack track) {
        socialRegRouter.showDefaultScreen(track);
        return Unit.INSTANCE;
    }
}
