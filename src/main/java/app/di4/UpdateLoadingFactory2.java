/*
 * Builds a new UpdateLoadingViewModelFactory on each get(). It takes an UpdateLoadingActivity, a
 * DeepLinkHandler and an IntentHolder from three providers. The stored module is not consulted
 * when building.
 */
package app.di4;

import dagger.internal.Factory;
import deeplink.DeepLinkHandler;
import deeplink.IntentHolder;
import di.Provider;
import ru.syreno.tv.presentation.inappupdate.UpdateLoadingActivity;

public final class UpdateLoadingFactory2 implements Factory {
    public final UpdateLoadingModule module;
    public final Provider<UpdateLoadingActivity> activityProvider;
    public final Provider<DeepLinkHandler> deepLinkHandlerProvider;
    public final Provider<IntentHolder> initialDeepLinkProviderProvider;

    public UpdateLoadingFactory2(
            UpdateLoadingModule updateLoadingModule,
            Provider<UpdateLoadingActivity> provider,
            Provider<DeepLinkHandler> provider2,
            Provider<IntentHolder> provider3) {
        this.module = updateLoadingModule;
        this.activityProvider = provider;
        this.deepLinkHandlerProvider = provider2;
        this.initialDeepLinkProviderProvider = provider3;
    }

    @Override
    public Object get() {
        UpdateLoadingActivity updateLoadingActivity = this.activityProvider.get();
        DeepLinkHandler deepLinkHandler = this.deepLinkHandlerProvider.get();
        IntentHolder intentHolder = this.initialDeepLinkProviderProvider.get();

        // The handler is passed first, before the activity that was fetched earlier, because the
        // factory constructor takes handler, activity, then intent holder.
        return new UpdateLoadingViewModelFactory(deepLinkHandler, updateLoadingActivity, intentHolder);
    }
}
