/*
 * Click handler for the unexpected-error screen shown by the back-to-native observer. It reaches
 * the fragment through that observer and finishes the web flow with false.
 */
package com.yandex.passport.internal.ui.domik.smartlock;

import android.view.View;

public final class DisableAccountChangeClickListener implements View.OnClickListener {
    public final BackToNativeObserver holder;

    public DisableAccountChangeClickListener(BackToNativeObserver backToNativeObserver) {
        this.holder = backToNativeObserver;
    }

    @Override
    public final void onClick(View view) {
        AccountSelectionFragment.getWebAmViewModel(this.holder.fragment).onWebAmFinished(false);
    }
}
