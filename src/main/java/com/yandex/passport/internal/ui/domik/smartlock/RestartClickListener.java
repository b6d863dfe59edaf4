/*
 * Click handler that restarts the fragment's flow through its static startFlow helper. It behaves
 * like the start listener.
 */
package com.yandex.passport.internal.ui.domik.smartlock;

import android.view.View;

public final class RestartClickListener implements View.OnClickListener {
    public final AccountSelectionFragment fragment;

    public RestartClickListener(AccountSelectionFragment accountSelectionFragment) {
        this.fragment = accountSelectionFragment;
    }

    @Override
    public final void onClick(View view) {
        AccountSelectionFragment.startFlow(this.fragment);
    }
}
