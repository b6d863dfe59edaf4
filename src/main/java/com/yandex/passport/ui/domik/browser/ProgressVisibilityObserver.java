/*
 * Shows the owning fragment's progress bar while the observed Boolean is true. Otherwise it sets
 * the bar to GONE (8), so the bar takes no layout space.
 */
package com.yandex.passport.ui.domik.browser;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

public final class ProgressVisibilityObserver<T> implements Observer<Boolean> {
    public final NativeToBrowserAuthFragment owner;

    public ProgressVisibilityObserver(NativeToBrowserAuthFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Boolean bool) {
        ProgressBar progressBar = this.owner.getProgress();
        progressBar.setVisibility(bool.booleanValue() ? 0 : 8);
    }
}
