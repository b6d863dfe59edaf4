/*
 * Refreshes the account-change view model each time true is emitted. False does nothing.
 */
package com.yandex.passport.internal.ui.domik.smartlock;

import com.yandex.passport.a.u.i.D.webbase.AccountChangeViewModel;
import com.yandex.passport.ui.widget.ValueObserver;

public final class ResumeObserver<T> implements ValueObserver {
    public final AccountChangeViewModel viewModel;

    public ResumeObserver(AccountChangeViewModel accountChangeViewModel) {
        this.viewModel = accountChangeViewModel;
    }

    public final void handle(boolean resumed) {
        if (resumed) {
            this.viewModel.refresh();
        }
    }

    @Override
    public void onChanged(Object o) {
        // The Object is cast and unboxed, so a null or non-Boolean emission throws instead of
        // being ignored.
        handle((Boolean) o);
    }
}
