/*
 * Consumer that finishes a cookie-based sign-in: when a master account arrives it clears the view
 * model's loading flag, then passes the bound track and that account to the view model's onSuccess
 * function.
 */
package com.yandex.passport.auth.flow;

import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.async.Consumer;
import com.yandex.passport.internal.ui.domik.BaseTrack;

import kotlin.jvm.functions.Function2;

public final class MasterAccountCallback<T> implements Consumer<MasterAccount> {
    public final AuthByCookieViewModel viewModel;
    public final BaseTrack track;

    @Override
    public final void accept(MasterAccount masterAccount) {
        this.viewModel.loading.postValue(Boolean.FALSE);
        Function2 onSuccess = this.viewModel.onSuccess;
        BaseTrack track2 = this.track;
        onSuccess.invoke(track2, masterAccount);
    }

    public MasterAccountCallback(AuthByCookieViewModel owner, BaseTrack track2) {
        this.viewModel = owner;
        this.track = track2;
    }
}
