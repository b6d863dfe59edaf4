/*
 * Builds the view-model factory for the selection window fragment from a fragment provider, four
 * int providers and ten service providers. Each get() resolves every provider in field order,
 * unboxing the four ints, and null-checks the module and each resolved object. It then passes them
 * positionally to a new HdSelectionWindowViewModelFactory2. Nothing is cached, so every call
 * yields a fresh factory built from whatever the providers return at that moment.
 */
package app.di.factories;

import java.util.Objects;

import app.android.res.PriceFormatter;
import app.android.res.ScreenSizeUriTransform;
import app.android.res.StringResolver;
import app.loaders.DrawableLoader;
import app.loaders.ImagePairLoader;
import app.reporting.EventTracker;
import purchase.ContentListRequest;
import purchase.SelectionItemsRequest;
import ru.syreno.tv.hd.presentation.selectionwindow.HdSelectionWindowFragment;
import storecheck.StoreAvailabilityChecker;
import subscription.SubscriptionSource;

public final class HdSelectionWindowDependenciesFactory implements dagger.internal.Factory {
    /**
     * Held only so get() can null-check it; none of its members are used here.
     */
    public final PromocodeModule module;
    public final javax.inject.Provider<HdSelectionWindowFragment> fragmentProvider;
    /**
     * The four int providers are unboxed in get(), so a null Integer throws NullPointerException
     * before the named checks. columnCount is passed far from the other three, after
     * errorMetadata.
     */
    public final javax.inject.Provider<Integer> columnCountProvider;
    public final javax.inject.Provider<Integer> rowCountProvider;
    public final javax.inject.Provider<Integer> spacingProvider;
    public final javax.inject.Provider<Integer> offsetProvider;
    public final javax.inject.Provider<SubscriptionSource> userRepositoryProvider;
    public final javax.inject.Provider<DrawableLoader> loadImageInteractorProvider;
    public final javax.inject.Provider<ImagePairLoader> loadAndBlurImageInteractorProvider;
    public final javax.inject.Provider<ContentListRequest> getSubscriptionOptionsInteractorProvider;
    public final javax.inject.Provider<StoreAvailabilityChecker> inAppSettingsProvider;
    public final javax.inject.Provider<SelectionItemsRequest> getSelectionsInteractorProvider;
    public final javax.inject.Provider<StringResolver> durationFormatterProvider;
    public final javax.inject.Provider<PriceFormatter> priceFormatterProvider;
    public final javax.inject.Provider<ScreenSizeUriTransform> fullscreenImageSizeSpecifierProvider;
    /**
     * Its value is checked and passed under the name errorMetadata, between priceFormatter and
     * columnCount.
     */
    public final javax.inject.Provider<EventTracker> errorMetadataProvider;

    /**
     * Stores providers without resolving them, so dependency failures surface only when get()
     * runs.
     */
    public HdSelectionWindowDependenciesFactory(PromocodeModule module, javax.inject.Provider<HdSelectionWindowFragment> fragmentProvider, javax.inject.Provider<Integer> columnCountProvider, javax.inject.Provider<Integer> rowCountProvider, javax.inject.Provider<Integer> spacingProvider, javax.inject.Provider<Integer> offsetProvider, javax.inject.Provider<SubscriptionSource> userRepositoryProvider, javax.inject.Provider<DrawableLoader> loadImageInteractorProvider, javax.inject.Provider<ImagePairLoader> loadAndBlurImageInteractorProvider, javax.inject.Provider<ContentListRequest> getSubscriptionOptionsInteractorProvider, javax.inject.Provider<StoreAvailabilityChecker> inAppSettingsProvider, javax.inject.Provider<SelectionItemsRequest> getSelectionsInteractorProvider, javax.inject.Provider<StringResolver> durationFormatterProvider, javax.inject.Provider<PriceFormatter> priceFormatterProvider, javax.inject.Provider<ScreenSizeUriTransform> fullscreenImageSizeSpecifierProvider, javax.inject.Provider<EventTracker> errorMetadataProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.columnCountProvider = columnCountProvider;
        this.rowCountProvider = rowCountProvider;
        this.spacingProvider = spacingProvider;
        this.offsetProvider = offsetProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.loadImageInteractorProvider = loadImageInteractorProvider;
        this.loadAndBlurImageInteractorProvider = loadAndBlurImageInteractorProvider;
        this.getSubscriptionOptionsInteractorProvider = getSubscriptionOptionsInteractorProvider;
        this.inAppSettingsProvider = inAppSettingsProvider;
        this.getSelectionsInteractorProvider = getSelectionsInteractorProvider;
        this.durationFormatterProvider = durationFormatterProvider;
        this.priceFormatterProvider = priceFormatterProvider;
        this.fullscreenImageSizeSpecifierProvider = fullscreenImageSizeSpecifierProvider;
        this.errorMetadataProvider = errorMetadataProvider;
    }

    /**
     * Returns Object per the raw Factory interface; callers cast to
     * HdSelectionWindowViewModelFactory2.
     */
    @Override
    public Object get() {
        // Every provider is called before any validation, so a provider that throws stops get()
        // before the null checks run.
        var module = this.module;
        var fragment = fragmentProvider.get();
        var columnCount = columnCountProvider.get().intValue();
        var rowCount = rowCountProvider.get().intValue();
        var spacing = spacingProvider.get().intValue();
        var offset = offsetProvider.get().intValue();
        var userRepository = userRepositoryProvider.get();
        var loadImageInteractor = loadImageInteractorProvider.get();
        var loadAndBlurImageInteractor = loadAndBlurImageInteractorProvider.get();
        var getSubscriptionOptionsInteractor = getSubscriptionOptionsInteractorProvider.get();
        var inAppSettings = inAppSettingsProvider.get();
        var getSelectionsInteractor = getSelectionsInteractorProvider.get();
        var durationFormatter = durationFormatterProvider.get();
        var priceFormatter = priceFormatterProvider.get();
        var fullscreenImageSizeSpecifier = this.fullscreenImageSizeSpecifierProvider.get();
        var errorMetadata = errorMetadataProvider.get();
        // Throws on the first null in the order listed. The ints need no check because unboxing
        // already succeeded.
        Objects.requireNonNull(module);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadImageInteractor, "loadImageInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadAndBlurImageInteractor, "loadAndBlurImageInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getSubscriptionOptionsInteractor, "getSubscriptionOptionsInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inAppSettings, "inAppSettings");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getSelectionsInteractor, "getSelectionsInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(durationFormatter, "durationFormatter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(priceFormatter, "priceFormatter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fullscreenImageSizeSpecifier, "fullscreenImageSizeSpecifier");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMetadata, "errorMetadata");
        // Positional order differs from field order: the three layout ints lead, then the
        // fragment. loadImageInteractor, durationFormatter and fullscreenImageSizeSpecifier come
        // after columnCount at the end. rowCount, spacing, offset and columnCount are all ints, so
        // a misplaced one compiles silently; recheck this call whenever the constructor changes.
        return new HdSelectionWindowViewModelFactory2(rowCount, spacing, offset, fragment, userRepository, loadAndBlurImageInteractor, getSubscriptionOptionsInteractor, inAppSettings, getSelectionsInteractor, priceFormatter, errorMetadata, columnCount, loadImageInteractor, durationFormatter, fullscreenImageSizeSpecifier);
    }
}
