/*
 * Builds a GiftViewModelFactory rather than a view model. Each get() pulls the gift fragment, an
 * image loader, a gift state listener, a stat object, a deep-link handler and an intent holder
 * from their providers, checks each for null and passes them to a new factory. Every call returns
 * a fresh GiftViewModelFactory, and nothing is cached here. The EmptyModuleD field takes part only
 * in a null check.
 */
package app.di.factories;

import java.util.Objects;

import app.gift.GiftStateListener;
import app.loaders.DrawableLoader;
import dagger.internal.Factory;
import deeplink.DeepLinkHandler;
import deeplink.IntentHolder;
import ru.syreno.domain.stat.SearchResultStat;
import ru.syreno.tv.presentation.gift.GiftFragment;

public final class GiftPresenterFactory implements Factory {
    public final EmptyModuleD module;
    public final javax.inject.Provider<GiftFragment> fragmentProvider;
    public final javax.inject.Provider<DrawableLoader> loadImageInteractorProvider;
    public final javax.inject.Provider<GiftStateListener> giftListenerProvider;
    public final javax.inject.Provider<SearchResultStat> giftPageStatProvider;
    public final javax.inject.Provider<DeepLinkHandler> deepLinkHandlerProvider;
    public final javax.inject.Provider<IntentHolder> initialDeepLinkSource;

    public GiftPresenterFactory(EmptyModuleD module, javax.inject.Provider<GiftFragment> fragmentProvider, javax.inject.Provider<DrawableLoader> loadImageInteractorProvider, javax.inject.Provider<GiftStateListener> giftListenerProvider, javax.inject.Provider<SearchResultStat> giftPageStatProvider, javax.inject.Provider<DeepLinkHandler> deepLinkHandlerProvider, javax.inject.Provider<IntentHolder> initialDeepLinkSource) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.loadImageInteractorProvider = loadImageInteractorProvider;
        this.giftListenerProvider = giftListenerProvider;
        this.giftPageStatProvider = giftPageStatProvider;
        this.deepLinkHandlerProvider = deepLinkHandlerProvider;
        this.initialDeepLinkSource = initialDeepLinkSource;
    }

    @Override
    public Object get() {
        EmptyModuleD emptyModuleD = this.module;
        // Each provider is called once per get(), in field order, before any check runs.
        GiftFragment giftFragment = this.fragmentProvider.get();
        DrawableLoader drawableLoader = this.loadImageInteractorProvider.get();
        GiftStateListener giftStateListener = this.giftListenerProvider.get();
        SearchResultStat searchResultStat = this.giftPageStatProvider.get();
        DeepLinkHandler deepLinkHandler = this.deepLinkHandlerProvider.get();
        IntentHolder intentHolder = this.initialDeepLinkSource.get();
        // A null module throws NullPointerException here, before any parameter check.
        Objects.requireNonNull(emptyModuleD);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(giftFragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawableLoader, "loadImageInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(giftStateListener, "giftListener");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchResultStat, "giftPageStat");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deepLinkHandler, "deepLinkHandler");
        // Each check throws when its value is null and names the label given with it; these labels
        // differ from the local variable names.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intentHolder, "initialDeepLinkProvider");
        // Argument order differs from field order: the intent holder goes fifth and the deep-link
        // handler sixth. A change to GiftViewModelFactory's constructor must keep these positions
        // in step.
        return new GiftViewModelFactory(giftFragment, drawableLoader, giftStateListener, searchResultStat, intentHolder, deepLinkHandler);
    }
}
