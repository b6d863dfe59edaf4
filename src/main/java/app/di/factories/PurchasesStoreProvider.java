package app.di.factories;

import java.util.Objects;

import app.android.res.PriceFormatter;
import app.android.res.ScreenSizeUriTransform;
import app.android.res.StringResolver;
import app.loaders.DrawableLoader;
import app.loaders.ImagePairLoader;
import purchase.PurchasesLoader;
import purchase.callback.PaymentActionListener;

/**
 * Produces a new HdPurchasesViewModelFactory on every get(), reading all twelve provided inputs
 * afresh each time.
 */
public final class PurchasesStoreProvider implements dagger.internal.Factory {

    public final HdPurchasesModule module;
    public final zk.a_2<Integer> minWidth;
    public final zk.a_2<Integer> minHeight;
    public final zk.a_2<Integer> columnCount;
    public final zk.a_2<Integer> spacing;
    public final zk.a_2<Long> timeoutMillis;
    public final zk.a_2<PurchasesLoader> getPurchasesInteractor;
    public final zk.a_2<DrawableLoader> loadImageInteractor;
    public final zk.a_2<ImagePairLoader> loadAndBlurImageInteractor;
    public final zk.a_2<PaymentActionListener> purchasesAnalytics;
    public final zk.a_2<StringResolver> durationFormatter;
    public final zk.a_2<PriceFormatter> priceFormatter;
    public final zk.a_2<ScreenSizeUriTransform> fullscreenImageSizeSpecifier;

    public PurchasesStoreProvider(HdPurchasesModule module,
                                  zk.a_2<Integer> minWidth,
                                  zk.a_2<Integer> minHeight,
                                  zk.a_2<Integer> columnCount,
                                  zk.a_2<Integer> spacing,
                                  zk.a_2<Long> timeoutMillis,
                                  zk.a_2<PurchasesLoader> getPurchasesInteractor,
                                  zk.a_2<DrawableLoader> loadImageInteractor,
                                  zk.a_2<ImagePairLoader> loadAndBlurImageInteractor,
                                  zk.a_2<PaymentActionListener> purchasesAnalytics,
                                  zk.a_2<StringResolver> durationFormatter,
                                  zk.a_2<PriceFormatter> priceFormatter,
                                  zk.a_2<ScreenSizeUriTransform> fullscreenImageSizeSpecifier) {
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
     * Static form of the constructor, taking the same arguments in the same order.
     */
    public static PurchasesStoreProvider create(HdPurchasesModule module,
                                                zk.a_2<Integer> minWidth,
                                                zk.a_2<Integer> minHeight,
                                                zk.a_2<Integer> columnCount,
                                                zk.a_2<Integer> spacing,
                                                zk.a_2<Long> timeoutMillis,
                                                zk.a_2<PurchasesLoader> getPurchasesInteractor,
                                                zk.a_2<DrawableLoader> loadImageInteractor,
                                                zk.a_2<ImagePairLoader> loadAndBlurImageInteractor,
                                                zk.a_2<PaymentActionListener> purchasesAnalytics,
                                                zk.a_2<StringResolver> durationFormatter,
                                                zk.a_2<PriceFormatter> priceFormatter,
                                                zk.a_2<ScreenSizeUriTransform> fullscreenImageSizeSpecifier) {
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
     * Every provider is read before any check runs, so each provider's get() is called even when a
     * later check throws.
     */
    @Override
    public Object get() {
        HdPurchasesModule module = this.module;
        // Unboxing throws NullPointerException if a number provider yields null. The numeric
        // values get no other check, so zero or negative sizes pass through unchanged.
        int minWidthValue = minWidth.get().intValue();
        int minHeightValue = minHeight.get().intValue();
        int columnCountValue = columnCount.get().intValue();
        int spacingValue = spacing.get().intValue();
        long timeoutMillisValue = timeoutMillis.get().longValue();
        PurchasesLoader getPurchasesInteractorValue = getPurchasesInteractor.get();
        DrawableLoader loadImageInteractorValue = loadImageInteractor.get();
        ImagePairLoader loadAndBlurImageInteractorValue = loadAndBlurImageInteractor.get();
        PaymentActionListener purchasesAnalyticsValue = purchasesAnalytics.get();
        StringResolver durationFormatterValue = durationFormatter.get();
        PriceFormatter priceFormatterValue = priceFormatter.get();
        ScreenSizeUriTransform fullscreenImageSizeSpecifierValue = fullscreenImageSizeSpecifier.get();
        // The module is only checked here and is not passed on to the factory.
        Objects.requireNonNull(module);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getPurchasesInteractorValue, "getPurchasesInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadImageInteractorValue, "loadImageInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadAndBlurImageInteractorValue, "loadAndBlurImageInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchasesAnalyticsValue, "purchasesAnalytics");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(durationFormatterValue, "durationFormatter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(priceFormatterValue, "priceFormatter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fullscreenImageSizeSpecifierValue, "fullscreenImageSizeSpecifier");
        // Arguments are positional. minHeight goes first and minWidth seventh, after
        // purchasesAnalytics. Because minHeight, columnCount, spacing and minWidth are all ints,
        // swapping any of them still compiles but changes meaning.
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
