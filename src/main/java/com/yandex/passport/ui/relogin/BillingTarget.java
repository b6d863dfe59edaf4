/*
 * Success callback of the relogin: the account goes out through postValue, so the activity's
 * observer gets it on the main thread; the track passed alongside is not used.
 */
package com.yandex.passport.ui.relogin;

import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.internal.ui.domik.BaseTrack;

import kotlin.Unit;

/**
 * The relogin succeeded: the account goes to accountLiveData.
 */
public final class BillingTarget implements kotlin.jvm.functions.Function2<BaseTrack, MasterAccount, Unit> {
    public final RelogViewModel viewModel;

    public BillingTarget(RelogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(BaseTrack track, MasterAccount masterAccount) {
        viewModel.accountLiveData.postValue(masterAccount);
        return Unit.INSTANCE;
    }
}
