package com.yandex.passport.account;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.concurrent.Callable;

/**
 * Gets a fragment's or an activity's view model from its ViewModelStore, creating it with the
 * given callable only when the store holds none yet, so the model outlives configuration changes.
 */
public final class ViewModels {

    private ViewModels() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <V extends ViewModel> V obtain(@NonNull ViewModelStoreOwner owner, @NonNull Callable<V> creator) {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                try {
                    return modelClass.cast(creator.call());
                } catch (Exception e) {
                    throw new RuntimeException("Cannot create the view model of " + owner.getClass().getName(), e);
                }
            }
        };
        // One model per fragment or activity class; the key keeps their models apart.
        return (V) new ViewModelProvider(owner, factory)
                .get("com.yandex.passport.viewmodel:" + owner.getClass().getName(), ViewModel.class);
    }
}
