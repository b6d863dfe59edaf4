/*
 * Retry handler for the connection-lost error. It restarts the flow of the fragment held by the
 * progress-state observer that created it.
 */
package com.yandex.passport.internal.ui.domik.smartlock;

import android.view.View;

public final class NestedRestartClickListener implements View.OnClickListener {
    public final ProgressStateObserver holder;

    public NestedRestartClickListener(ProgressStateObserver progressStateObserver) {
        this.holder = progressStateObserver;
    }

    @Override
    public final void onClick(View view) {
        AccountSelectionFragment.startFlow(this.holder.fragment);
    }
}
