/*
 * Passes each EventError emitted by the observed LiveData to the owning fragment's view model
 * through onError. The viewModel field is read on every emission.
 */
package com.yandex.passport.ui.domik.browser;

import androidx.lifecycle.Observer;

import com.yandex.passport.ui.common.EventError;

public final class ErrorObserver<T> implements Observer<EventError> {
    public final NativeToBrowserAuthFragment owner;

    public ErrorObserver(NativeToBrowserAuthFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(EventError eventError) {
        NativeToBrowserViewModel modelOf = this.owner.viewModel;
        modelOf.onError(eventError);
    }
}
