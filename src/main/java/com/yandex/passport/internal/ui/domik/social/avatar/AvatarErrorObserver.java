/*
 * Relays each EventError from an observed LiveData into the errors LiveData of the
 * RegSuggestionViewModel it holds, so that model republishes another model's errors as its own.
 */
package com.yandex.passport.internal.ui.domik.social.avatar;

import androidx.lifecycle.Observer;

import com.yandex.passport.ui.common.EventError;

public final class AvatarErrorObserver<T> implements Observer<EventError> {
    public final RegSuggestionViewModel viewModel;

    @Override
    public final void onChanged(EventError error) {
        this.viewModel.getErrorsLiveData().setValue(error);
    }

    public AvatarErrorObserver(RegSuggestionViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
