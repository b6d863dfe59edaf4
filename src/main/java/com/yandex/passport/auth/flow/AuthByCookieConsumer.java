package com.yandex.passport.auth.flow;

import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.async.Consumer;
import com.yandex.passport.internal.ui.domik.BaseTrack;

/**
 * The cookie sign-in succeeded: loading ends and the track goes to onSuccess with the account.
 */
public final class AuthByCookieConsumer<T extends BaseTrack> implements Consumer<MasterAccount> {
    public final AuthByCookieViewModel<T> viewModel;
    public final T track;

    public AuthByCookieConsumer(AuthByCookieViewModel<T> viewModel, T track) {
        this.viewModel = viewModel;
        this.track = track;
    }

    @Override
    public final void accept(MasterAccount masterAccount) {
        viewModel.loading.postValue(false);
        viewModel.onSuccess.invoke(track, masterAccount);
    }
}
