/*
 * Observes a connection state and either continues the web work or shows a connection-lost error.
 * True resumes the account-change view model if it is active, and otherwise reloads the screen.
 * False or null shows the error, whose button restarts the flow through a nested listener.
 */
package com.yandex.passport.internal.ui.domik.smartlock;

import androidx.lifecycle.Observer;

import com.yandex.passport.a.u.i.D.webbase.AccountChangeViewModel;
import com.yandex.passport.a.u.i.D.webbase.WebViewScreen;

public final class ProgressStateObserver<T> implements Observer<Boolean> {
    public final AccountSelectionFragment fragment;
    public final AccountChangeViewModel viewModel;
    public final WebViewScreen router;

    @Override
    public final void onChanged(Boolean bool) {
        // Boolean.TRUE.equals treats null as false instead of throwing on unboxing.
        if (Boolean.TRUE.equals(bool)) {
            if (this.viewModel.isActive()) {
                this.viewModel.resumeWork();
            } else {
                this.router.reload();
            }
        } else {
            this.router.showConnectionLostError(new NestedRestartClickListener(this));
        }
    }

    public ProgressStateObserver(AccountSelectionFragment accountSelectionFragment, AccountChangeViewModel accountChangeViewModel, WebViewScreen webViewScreen) {
        this.fragment = accountSelectionFragment;
        this.viewModel = accountChangeViewModel;
        this.router = webViewScreen;
    }
}
