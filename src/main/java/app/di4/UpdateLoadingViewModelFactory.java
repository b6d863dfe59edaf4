package app.di4;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import deeplink.DeepLinkHandler;
import deeplink.IntentHolder;

import updates.DownloadListeners;
import updates.DownloadManager;

import ru.syreno.domain.viewmodel.UpdateLoadingViewModel;
import ru.syreno.tv.presentation.inappupdate.UpdateLoadingActivity;

import compare.Intrinsics;

/**
 * Builds UpdateLoadingViewModel only, wiring in the shared DownloadManager's listeners. Other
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
        if (Intrinsics.areEqual(cls, UpdateLoadingViewModel.class)) {
            DeepLinkHandler deepLinkHandler = this.deepLinkHandler;
            UpdateLoadingActivity updateLoadingActivity = this.activity;
            Intrinsics.checkNotNullParameter(updateLoadingActivity, "context");
            Intrinsics.checkNotNullParameter(updateLoadingActivity, "context");
            // This is a lazy process-wide singleton using double-checked locking on
            // DownloadManager.class. Only the activity from the first creation is passed to the
            // constructor; later activities reuse that instance.
            DownloadManager instance = DownloadManager.instance;
            if (instance == null) {
                synchronized (DownloadManager.class) {
                    instance = DownloadManager.instance;
                    if (instance == null) {
                        instance = new DownloadManager(updateLoadingActivity, null);
                        DownloadManager.instance = instance;
                    }
                }
            }
            // Every UpdateLoadingViewModel gets the same singleton's downloadListeners.
            DownloadListeners downloadListeners = instance.downloadListeners;
            viewModel = new UpdateLoadingViewModel(deepLinkHandler, downloadListeners, null, null, null, this.initialDeepLinkProvider, 28);
        } else {
            viewModel = super.create(cls);
        }
        return (T) viewModel;
    }
}
