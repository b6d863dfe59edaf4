/*
 * Click handler that starts the fragment's flow on tap. The view argument is ignored.
 */
package com.yandex.passport.internal.ui.domik.smartlock;

import android.view.View;

public final class StartClickListener implements View.OnClickListener {
    public final AccountSelectionFragment fragment;

    public StartClickListener(AccountSelectionFragment accountSelectionFragment) {
        this.fragment = accountSelectionFragment;
    }

    @Override
    public final void onClick(View view) {
        AccountSelectionFragment.startFlow(this.fragment);
    }
}
