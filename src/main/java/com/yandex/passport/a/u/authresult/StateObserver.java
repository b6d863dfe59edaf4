/*
 * Applies each action emitted by the login flow view model to the held auth SDK fragment, so the
 * action decides what the fragment does.
 */
package com.yandex.passport.a.u.authresult;

import com.yandex.passport.ui.widget.ValueObserver;

public final class StateObserver<T> implements ValueObserver<LoginFlowViewModel.Action> {
    public final AuthSdkFragment fragment;

    public StateObserver(AuthSdkFragment authSdkFragment) {
        this.fragment = authSdkFragment;
    }

    @Override
    public final void onChanged(LoginFlowViewModel.Action state) {
        state.apply(this.fragment);
    }
}
