package com.yandex.passport.suspicious.enter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The password change page is ready: progress ends and its data goes to changePasswordData, which
 * opens the page.
 */
public final class ChangePasswordSuccessHandler implements Function1<ChangePasswordData, Unit> {
    public final SuspiciousEnterViewModel viewModel;

    public ChangePasswordSuccessHandler(SuspiciousEnterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(ChangePasswordData data) {
        viewModel.getLoading().postValue(Boolean.FALSE);
        viewModel.changePasswordData.postValue(data);
        return Unit.INSTANCE;
    }
}
