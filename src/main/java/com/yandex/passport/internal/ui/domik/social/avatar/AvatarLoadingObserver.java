/*
 * Copies each loading flag from an observed LiveData into the loading LiveData of its
 * RegSuggestionViewModel, passing a null value on unchanged.
 */
package com.yandex.passport.internal.ui.domik.social.avatar;

import androidx.lifecycle.Observer;

public final class AvatarLoadingObserver<T> implements Observer<Boolean> {
    public final RegSuggestionViewModel viewModel;

    public AvatarLoadingObserver(RegSuggestionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Boolean it) {
        this.viewModel.getLoadingLiveData().setValue(it);
    }
}
