package com.yandex.passport.internal.ui.domik.smartlock;

import android.view.View;

/**
 * Starts the flow on the fragment held by the holder.
 */
public final class NestedStartClickListener implements View.OnClickListener {
    public final AccountSelectionHolder holder;

    public NestedStartClickListener(AccountSelectionHolder accountSelectionHolder) {
        this.holder = accountSelectionHolder;
    }

    @Override
    public final void onClick(View view) {
        AccountSelectionFragment.startFlow(this.holder.fragment);
    }
}
