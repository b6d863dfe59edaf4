/*
 * Click handler that forwards a tap to reportCrash on the fragment's web-am view model. The tapped
 * view is ignored.
 */
package com.yandex.passport.internal.ui.domik.smartlock;

import android.view.View;

public final class ContinueClickListener implements View.OnClickListener {
    public final AccountSelectionFragment fragment;

    public ContinueClickListener(AccountSelectionFragment accountSelectionFragment) {
        this.fragment = accountSelectionFragment;
    }

    @Override
    public final void onClick(View view) {
        AccountSelectionFragment.getWebAmViewModel(this.fragment).reportCrash();
    }
}
