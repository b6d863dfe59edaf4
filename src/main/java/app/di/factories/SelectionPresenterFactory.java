/*
 * Builds the SelectionViewModelFactory from a SelectionFragment, three card dimensions and six
 * further dependencies. get() resolves every provider in field order and unboxes the three Integer
 * dimensions. It then null-checks the module, the fragment and the six object dependencies, and
 * passes everything to a new SelectionViewModelFactory. Each call re-reads the providers and
 * returns a new factory.
 */
package app.di.factories;

import java.util.Objects;

import app.analytics.SelectionAnalytics;
import app.android.res.PriceFormatter;
import app.loaders.ImagePairLoader;
import app.reporting.EventTracker;
import app.state3.FlagCallback;
import dagger.internal.Factory;
import purchase.SelectionWindowRequest;
import ru.syreno.tv.hd.presentation.selection.SelectionFragment;

public final class SelectionPresenterFactory implements Factory {
    public final SelectionModule module;
    public final javax.inject.Provider<SelectionFragment> fragment;
    /**
     * The three dimension providers are unboxed with intValue() in get(), so a null Integer throws
     * NullPointerException there rather than in a labeled check.
     */
    public final javax.inject.Provider<Integer> cardWidth;
    public final javax.inject.Provider<Integer> cardHeight;
    public final javax.inject.Provider<Integer> cardSpacing;
    public final javax.inject.Provider<ImagePairLoader> loadAndBlurImageInteractor;
    public final javax.inject.Provider<SelectionWindowRequest> getSelectionInteractor;
    public final javax.inject.Provider<SelectionAnalytics> evgenSelectionAnalytics;
    public final javax.inject.Provider<PriceFormatter> priceFormatter;
    public final javax.inject.Provider<EventTracker> errorMetadata;
    public final javax.inject.Provider<FlagCallback> top250NewDesignFlag;

    public SelectionPresenterFactory(final SelectionModule module, final javax.inject.Provider<SelectionFragment> fragment, final javax.inject.Provider<Integer> cardWidth, final javax.inject.Provider<Integer> cardHeight, final javax.inject.Provider<Integer> cardSpacing, final javax.inject.Provider<ImagePairLoader> loadAndBlurImageInteractor, final javax.inject.Provider<SelectionWindowRequest> getSelectionInteractor, final javax.inject.Provider<SelectionAnalytics> evgenSelectionAnalytics, final javax.inject.Provider<PriceFormatter> priceFormatter, final javax.inject.Provider<EventTracker> errorMetadata, final javax.inject.Provider<FlagCallback> top250NewDesignFlag) {
        this.module = module;
        this.fragment = fragment;
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
        this.cardSpacing = cardSpacing;
        this.loadAndBlurImageInteractor = loadAndBlurImageInteractor;
        this.getSelectionInteractor = getSelectionInteractor;
        this.evgenSelectionAnalytics = evgenSelectionAnalytics;
        this.priceFormatter = priceFormatter;
        this.errorMetadata = errorMetadata;
        this.top250NewDesignFlag = top250NewDesignFlag;
    }

    @Override
    public Object get() {
        final SelectionModule selectionModule = this.module;
        final SelectionFragment selectionFragment = this.fragment.get();
        // Unboxing happens during resolution, before the module check, so a null dimension fails
        // ahead of every other check.
        final int width = this.cardWidth.get().intValue();
        final int height = this.cardHeight.get().intValue();
        final int spacing = this.cardSpacing.get().intValue();
        final ImagePairLoader imageLoader = this.loadAndBlurImageInteractor.get();
        final SelectionWindowRequest selectionRequest = this.getSelectionInteractor.get();
        final SelectionAnalytics analytics = this.evgenSelectionAnalytics.get();
        final PriceFormatter formatter = this.priceFormatter.get();
        final EventTracker metadata = this.errorMetadata.get();
        final FlagCallback designFlag = this.top250NewDesignFlag.get();
        // The module is only null-checked; it contributes no value to the result.
        Objects.requireNonNull(selectionModule);
        // The dimensions need no check here because they are already primitives.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionFragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageLoader, "loadAndBlurImageInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionRequest, "getSelectionInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analytics, "evgenSelectionAnalytics");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formatter, "priceFormatter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(metadata, "errorMetadata");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(designFlag, "top250NewDesignFlag");
        // Order: width, height, spacing, fragment, image loader, then analytics before the
        // selection request, then formatter, metadata and flag. Analytics and the request differ
        // from field order, so keep this in step with the SelectionViewModelFactory constructor.
        return new SelectionViewModelFactory(width, height, spacing, selectionFragment, imageLoader, analytics, selectionRequest, formatter, metadata, designFlag);
    }
}
