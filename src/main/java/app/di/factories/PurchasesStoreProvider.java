/*
 * Builds an HdPurchasesViewModelFactory from five numeric settings and seven service dependencies,
 * each taken from a javax.inject provider when get() runs. The static create() and the constructor
 * only store the providers. get() resolves all of them, unboxes the numbers, null-checks the
 * module and the object dependencies, and then calls the factory's constructor in that
 * constructor's own parameter order. Nothing is cached, so each get() returns a new factory, and
 * the module contributes only its non-null check.
 */
package app.di.factories;

import java.util.Objects;

import app.android.res.PriceFormatter;
import app.android.res.ScreenSizeUriTransform;
import app.android.res.StringResolver;
import app.loaders.DrawableLoader;
import app.loaders.ImagePairLoader;
import purchase.PurchasesLoader;
import purchase.callback.PaymentActionListener;

public final class PurchasesStoreProvider implements dagger.internal.Factory {

    /**
     * Only null-checked in get(); no member of it reaches the built factory.
     */
    public final HdPurchasesModule module;
    /**
     * These four Integer providers are unboxed with intValue(), so a provider yielding null throws
     * NullPointerException there, before any of the named checks.
     */
    public final javax.inject.Provider<Integer> minWidth;
    public final javax.inject.Provider<Integer> minHeight;
    public final javax.inject.Provider<Integer> columnCount;
    public final javax.inject.Provider<Integer> spacing;
    /**
     * Unboxed with longValue() and passed as the fourth factory argument, right after spacing.
     */
    public final javax.inject.Provider<Long> timeoutMillis;
    /**
     * Object dependencies that get() checks by name after resolving them; none is called during
     * construction.
     */
    public final javax.inject.Provider<PurchasesLoader> getPurchasesInteractor;
    public final javax.inject.Provider<DrawableLoader> loadImageInteractor;
    public final javax.inject.Provider<ImagePairLoader> loadAndBlurImageInteractor;
    public final javax.inject.Provider<PaymentActionListener> purchasesAnalytics;
    public final javax.inject.Provider<StringResolver> durationFormatter;
    public final javax.inject.Provider<PriceFormatter> priceFormatter;
    public final javax.inject.Provider<ScreenSizeUriTransform> fullscreenImageSizeSpecifier;

    /**
     * Performs no validation, so null providers surface only when get() dereferences them.
     */
    public PurchasesStoreProvider(HdPurchasesModule module,
                                  javax.inject.Provider<Integer> minWidth,
                                  javax.inject.Provider<Integer> minHeight,
                                  javax.inject.Provider<Integer> columnCount,
                                  javax.inject.Provider<Integer> spacing,
                                  javax.inject.Provider<Long> timeoutMillis,
                                  javax.inject.Provider<PurchasesLoader> getPurchasesInteractor,
                                  javax.inject.Provider<DrawableLoader> loadImageInteractor,
                                  javax.inject.Provider<ImagePairLoader> loadAndBlurImageInteractor,
                                  javax.inject.Provider<PaymentActionListener> purchasesAnalytics,
                                  javax.inject.Provider<StringResolver> durationFormatter,
                                  javax.inject.Provider<PriceFormatter> priceFormatter,
                                  javax.inject.Provider<ScreenSizeUriTransform> fullscreenImageSizeSpecifier) {
        this.module = module;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.columnCount = columnCount;
        this.spacing = spacing;
        this.timeoutMillis = timeoutMillis;
        this.getPurchasesInteractor = getPurchasesInteractor;
        this.loadImageInteractor = loadImageInteractor;
        this.loadAndBlurImageInteractor = loadAndBlurImageInteractor;
        this.purchasesAnalytics = purchasesAnalytics;
        this.durationFormatter = durationFormatter;
        this.priceFormatter = priceFormatter;
        this.fullscreenImageSizeSpecifier = fullscreenImageSizeSpecifier;
    }

    /**
     * Static shortcut that forwards every argument unchanged to the constructor, in the same
     * order, adding no checks.
     */
    public static PurchasesStoreProvider create(HdPurchasesModule module,
                                                javax.inject.Provider<Integer> minWidth,
                                                javax.inject.Provider<Integer> minHeight,
                                                javax.inject.Provider<Integer> columnCount,
                                                javax.inject.Provider<Integer> spacing,
                                                javax.inject.Provider<Long> timeoutMillis,
                                                javax.inject.Provider<PurchasesLoader> getPurchasesInteractor,
                                                javax.inject.Provider<DrawableLoader> loadImageInteractor,
                                                javax.inject.Provider<ImagePairLoader> loadAndBlurImageInteractor,
                                                javax.inject.Provider<PaymentActionListener> purchasesAnalytics,
                                                javax.inject.Provider<StringResolver> durationFormatter,
                                                javax.inject.Provider<PriceFormatter> priceFormatter,
                                                javax.inject.Provider<ScreenSizeUriTransform> fullscreenImageSizeSpecifier) {
        return new PurchasesStoreProvider(module,
                minWidth,
                minHeight,
                columnCount,
                spacing,
                timeoutMillis,
                getPurchasesInteractor,
                loadImageInteractor,
                loadAndBlurImageInteractor,
                purchasesAnalytics,
                durationFormatter,
                priceFormatter,
                fullscreenImageSizeSpecifier);
    }

    /**
     * Every provider is queried exactly once per call, in field order, before any null check runs.
     */
    @Override
    public Object get() {
        HdPurchasesModule module = this.module;
        // All primitive settings are read first; they get no named check because an int or long
        // cannot be null once unboxed.
        int minWidthValue = minWidth.get().intValue();
        int minHeightValue = minHeight.get().intValue();
        int columnCountValue = columnCount.get().intValue();
        int spacingValue = spacing.get().intValue();
        // Kept as a long all the way to the factory, so a value such as 3,000,000,000 ms is not
        // narrowed.
        long timeoutMillisValue = timeoutMillis.get().longValue();
        PurchasesLoader getPurchasesInteractorValue = getPurchasesInteractor.get();
        DrawableLoader loadImageInteractorValue = loadImageInteractor.get();
        ImagePairLoader loadAndBlurImageInteractorValue = loadAndBlurImageInteractor.get();
        PaymentActionListener purchasesAnalyticsValue = purchasesAnalytics.get();
        StringResolver durationFormatterValue = durationFormatter.get();
        PriceFormatter priceFormatterValue = priceFormatter.get();
        ScreenSizeUriTransform fullscreenImageSizeSpecifierValue = fullscreenImageSizeSpecifier.get();
        // The module check comes before the seven named checks, so a null module is reported ahead
        // of any missing dependency.
        Objects.requireNonNull(module);
        // Each check throws an exception carrying the parameter name, such as
        // fullscreenImageSizeSpecifier, which points straight at the unbound dependency.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getPurchasesInteractorValue, "getPurchasesInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadImageInteractorValue, "loadImageInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadAndBlurImageInteractorValue, "loadAndBlurImageInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchasesAnalyticsValue, "purchasesAnalytics");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(durationFormatterValue, "durationFormatter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(priceFormatterValue, "priceFormatter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fullscreenImageSizeSpecifierValue, "fullscreenImageSizeSpecifier");
        // Argument order differs from field order: minHeight goes first and minWidth seventh,
        // after purchasesAnalytics. If the minWidth provider gives 320 and minHeight gives 180,
        // the constructor receives 180, then columnCount, spacing, timeoutMillis, the purchases
        // loader and analytics, then 320. Keep this mapping aligned with
        // HdPurchasesViewModelFactory when either changes.
        return new HdPurchasesViewModelFactory(minHeightValue,
                columnCountValue,
                spacingValue,
                timeoutMillisValue,
                getPurchasesInteractorValue,
                purchasesAnalyticsValue,
                minWidthValue,
                loadImageInteractorValue,
                loadAndBlurImageInteractorValue,
                durationFormatterValue,
                priceFormatterValue,
                fullscreenImageSizeSpecifierValue);
    }
}
