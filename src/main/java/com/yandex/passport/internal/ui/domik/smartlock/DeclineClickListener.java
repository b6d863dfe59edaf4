/*
 * Click handler that reports web-am status false through the fragment's view model. It does the
 * same as the retry listener.
 */
package com.yandex.passport.internal.ui.domik.smartlock;

import android.view.View;

public final class DeclineClickListener implements View.OnClickListener {
    public final AccountSelectionFragment fragment;

    public DeclineClickListener(AccountSelectionFragment accountSelectionFragment) {
        this.fragment = accountSelectionFragment;
    }

    @Override
    public final void onClick(View view) {
        AccountSelectionFragment.getWebAmViewModel(this.fragment).reportWebAmStatus(false);
    }
}
