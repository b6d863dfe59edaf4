package com.yandex.passport.suspicious.enter;

import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.internal.ui.domik.BaseTrack;

import kotlin.Unit;

/**
 * The cookie login succeeded: progress ends and the account goes to accountLiveData, which ends
 * the screen.
 */
public final class CookieSuccessHandler implements kotlin.jvm.functions.Function2<BaseTrack, MasterAccount, Unit> {
    public final SuspiciousEnterViewModel viewModel;

    public CookieSuccessHandler(SuspiciousEnterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(BaseTrack track, MasterAccount masterAccount) {
        viewModel.getLoading().postValue(Boolean.FALSE);
        viewModel.accountLiveData.postValue(masterAccount);
        return Unit.INSTANCE;
    }
}
