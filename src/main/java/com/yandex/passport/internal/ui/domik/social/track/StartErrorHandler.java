package com.yandex.passport.internal.ui.domik.social.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The registration check failed: the failure is shown as the screen's error.
 */
public final class StartErrorHandler implements Function1<Exception, Unit> {
    public final SocialRegTrackViewModel viewModel;

    public StartErrorHandler(SocialRegTrackViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Exception e) {
        viewModel.getErrorCodeEvent().postValue(SocialRegTrackViewModel.getErrors(viewModel).exceptionToErrorCode(e));
        return Unit.INSTANCE;
    }
}
