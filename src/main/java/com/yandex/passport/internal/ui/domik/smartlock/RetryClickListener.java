/*
 * Click handler that reports web-am status false through the fragment's view model. The tapped
 * view is not used.
 */
package com.yandex.passport.internal.ui.domik.smartlock;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final AccountSelectionFragment fragment;

    public RetryClickListener(AccountSelectionFragment accountSelectionFragment) {
        this.fragment = accountSelectionFragment;
    }

    @Override
    public final void onClick(View view) {
        AccountSelectionFragment.getWebAmViewModel(this.fragment).reportWebAmStatus(false);
    }
}
