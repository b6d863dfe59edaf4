package com.yandex.passport.account;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.concurrent.Callable;

/**
 * Gets a fragment's view model from its ViewModelStore, creating it with the given callable only
 * when the store holds none yet, so the model outlives configuration changes.
 */
public final class ViewModels {

    private ViewModels() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <V extends ViewModel> V obtain(@NonNull Fragment fragment, @NonNull Callable<V> creator) {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                try {
                    return modelClass.cast(creator.call());
                } catch (Exception e) {
                    throw new RuntimeException("Cannot create the view model of " + fragment.getClass().getName(), e);
                }
            }
        };
        // One model per fragment class; the key keeps models of different fragments apart.
        return (V) new ViewModelProvider(fragment, factory)
                .get("com.yandex.passport.viewmodel:" + fragment.getClass().getName(), ViewModel.class);
    }
}
