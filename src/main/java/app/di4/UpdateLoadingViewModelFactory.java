/*
 * Supplies UpdateLoadingViewModel with the deep-link handler, the initial deep-link provider and
 * download listeners taken from a process-wide DownloadComponents, which is created on first use
 * from the requesting activity.
 */
package app.di4;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import deeplink.DeepLinkHandler;
import deeplink.IntentHolder;

import components.DownloadListeners;
import components.DownloadComponents;

import ru.syreno.domain.viewmodel.UpdateLoadingViewModel;
import ru.syreno.tv.presentation.inappupdate.UpdateLoadingActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds UpdateLoadingViewModel only, wiring in the shared DownloadComponents's listeners. Other
 * classes go to NewInstanceFactory.
 */
public final class UpdateLoadingViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final DeepLinkHandler deepLinkHandler;
    public final UpdateLoadingActivity activity;
    public final IntentHolder initialDeepLinkProvider;

    public UpdateLoadingViewModelFactory(DeepLinkHandler deepLinkHandler, UpdateLoadingActivity activity, IntentHolder initialDeepLinkProvider) {
        this.deepLinkHandler = deepLinkHandler;
        this.activity = activity;
        this.initialDeepLinkProvider = initialDeepLinkProvider;
    }

    @Override // androidx.lifecycle.ViewModelProvider.NewInstanceFactory, androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> cls) {
        ViewModel viewModel;
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Only an exact class match is handled; other classes, subclasses included, fall to
        // NewInstanceFactory's no-argument construction.
        if (Intrinsics.areEqual(cls, UpdateLoadingViewModel.class)) {
            DeepLinkHandler deepLinkHandler = this.deepLinkHandler;
            UpdateLoadingActivity updateLoadingActivity = this.activity;
            Intrinsics.checkNotNullParameter(updateLoadingActivity, "context");
            Intrinsics.checkNotNullParameter(updateLoadingActivity, "context");
            // This is a lazy process-wide singleton using double-checked locking on
            // DownloadComponents.class. Only the activity from the first creation is passed to the
            // constructor; later activities reuse that instance.
            DownloadComponents instance = DownloadComponents.instance;
            if (instance == null) {
                synchronized (DownloadComponents.class) {
                    instance = DownloadComponents.instance;
                    if (instance == null) {
                        instance = new DownloadComponents(updateLoadingActivity);
                        DownloadComponents.instance = instance;
                    }
                }
            }
            // Listeners come from the shared instance, whichever activity created it.
            DownloadListeners downloadListeners = instance.getListeners();
            // The activity is not passed to the model; it reaches only DownloadComponents, and
            // only on that instance's first creation.
            viewModel = new UpdateLoadingViewModel(deepLinkHandler, downloadListeners, hk.a_2.a(), xk.a_2.c, null, this.initialDeepLinkProvider);
        } else {
            viewModel = super.create(cls);
        }
        return (T) viewModel;
    }
}
