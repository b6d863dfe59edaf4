/*
 * On every get(), this Dagger factory builds a new NpsDialogViewModelFactory from the resolved
 * deep-link handler and initial deep-link provider.
 */
package app.di4;

import java.util.Objects;

import providers.Provider;

import deeplink.DeepLinkHandler;
import deeplink.IntentHolder;

import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkFactory implements dagger.internal.Factory {
    public final DeepLinkModule module;
    public final Provider<DeepLinkHandler> deepLinkHandler;
    public final Provider<IntentHolder> initialDeepLinkProvider;

    public DeepLinkFactory(DeepLinkModule module, Provider<DeepLinkHandler> deepLinkHandler, Provider<IntentHolder> initialDeepLinkProvider) {
        this.module = module;
        this.deepLinkHandler = deepLinkHandler;
        this.initialDeepLinkProvider = initialDeepLinkProvider;
    }

    @Override
    public Object get() {
        DeepLinkModule module = this.module;
        // Both providers are resolved before the checks; a null module or a null provided value
        // throws instead of returning a factory.
        DeepLinkHandler deepLinkHandler = this.deepLinkHandler.get();
        IntentHolder intentHolder = this.initialDeepLinkProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(deepLinkHandler, "deepLinkHandler");
        Intrinsics.checkNotNullParameter(intentHolder, "initialDeepLinkProvider");
        return new NpsDialogViewModelFactory(deepLinkHandler, intentHolder);
    }
}
