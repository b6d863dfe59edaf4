/*
 * Supplies an HdSelectionViewModelFactory for the deprecated HD selection screen. The injection
 * framework gives this class one InstanceProvider for each dependency, and get() follows a fixed
 * order: it pulls one value from every provider, checks the module and each object dependency,
 * then passes all of them to a new factory. The fourteen providers are queried again on every
 * call, and no result is cached in this class. Each call therefore builds a separate factory from
 * whatever the providers return at that moment.
 */
package app.di.factories;

import java.util.Objects;

import app.analytics.SelectionAnalytics;
import app.android.res.PriceFormatter;
import app.android.res.ScreenSizeUriTransform;
import app.android.res.StringResolver;
import app.loaders.DrawableLoader;
import app.loaders.ImagePairLoader;
import app.reporting.EventTracker;
import app.state3.FlagCallback;
import checks.Checks;
import inject.InstanceProvider;
import purchase.SelectionWindowRequest;
import ru.syreno.tv.hd.presentation.selection.DeprecatedHdSelectionFragment;

/**
 * get() is declared to return Object, so the concrete HdSelectionViewModelFactory type is visible
 * only in the constructor call at the end of get().
 */
public final class DeprecatedHdSelectionPresenterFactory implements dagger.internal.Factory {
    public final DeprecatedHdSelectionModule module;
    public final InstanceProvider<DeprecatedHdSelectionFragment> fragmentProvider;
    /**
     * These four Integer providers give view width, view height, corner radius and blur radius.
     * get() reads each one as a primitive int.
     */
    public final InstanceProvider<Integer> viewWidthProvider;
    public final InstanceProvider<Integer> viewHeightProvider;
    public final InstanceProvider<Integer> cornerRadiusProvider;
    public final InstanceProvider<Integer> blurRadiusProvider;
    public final InstanceProvider<DrawableLoader> loadImageInteractor;
    public final InstanceProvider<ImagePairLoader> loadAndBlurImageInteractor;
    public final InstanceProvider<SelectionWindowRequest> getSelectionInteractor;
    public final InstanceProvider<SelectionAnalytics> evgenSelectionAnalytics;
    public final InstanceProvider<StringResolver> durationFormatter;
    public final InstanceProvider<PriceFormatter> priceFormatter;
    public final InstanceProvider<ScreenSizeUriTransform> fullscreenImageSizeSpecifier;
    public final InstanceProvider<EventTracker> errorMetadata;
    public final InstanceProvider<FlagCallback> top250NewDesignFlag;

    /**
     * Stores each provider without calling it; no dependency is resolved until get() runs.
     */
    public DeprecatedHdSelectionPresenterFactory(
            DeprecatedHdSelectionModule module,
            InstanceProvider<DeprecatedHdSelectionFragment> fragmentProvider,
            InstanceProvider<Integer> viewWidthProvider,
            InstanceProvider<Integer> viewHeightProvider,
            InstanceProvider<Integer> cornerRadiusProvider,
            InstanceProvider<Integer> blurRadiusProvider,
            InstanceProvider<DrawableLoader> loadImageInteractor,
            InstanceProvider<ImagePairLoader> loadAndBlurImageInteractor,
            InstanceProvider<SelectionWindowRequest> getSelectionInteractor,
            InstanceProvider<SelectionAnalytics> evgenSelectionAnalytics,
            InstanceProvider<StringResolver> durationFormatter,
            InstanceProvider<PriceFormatter> priceFormatter,
            InstanceProvider<ScreenSizeUriTransform> fullscreenImageSizeSpecifier,
            InstanceProvider<EventTracker> errorMetadata,
            InstanceProvider<FlagCallback> top250NewDesignFlag
    ) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.viewWidthProvider = viewWidthProvider;
        this.viewHeightProvider = viewHeightProvider;
        this.cornerRadiusProvider = cornerRadiusProvider;
        this.blurRadiusProvider = blurRadiusProvider;
        this.loadImageInteractor = loadImageInteractor;
        this.loadAndBlurImageInteractor = loadAndBlurImageInteractor;
        this.getSelectionInteractor = getSelectionInteractor;
        this.evgenSelectionAnalytics = evgenSelectionAnalytics;
        this.durationFormatter = durationFormatter;
        this.priceFormatter = priceFormatter;
        this.fullscreenImageSizeSpecifier = fullscreenImageSizeSpecifier;
        this.errorMetadata = errorMetadata;
        this.top250NewDesignFlag = top250NewDesignFlag;
    }

    @Override
    public Object get() {
        DeprecatedHdSelectionModule module = this.module;
        // Every provider is queried before any check runs, so all dependencies are resolved even
        // if a later check then fails.
        DeprecatedHdSelectionFragment fragment = fragmentProvider.get();
        // Auto-unboxing: if this provider yields null, this assignment throws NullPointerException
        // before any parameter check runs. The same holds for the three int reads that follow.
        int viewWidth = viewWidthProvider.get();
        int viewHeight = viewHeightProvider.get();
        int cornerRadius = cornerRadiusProvider.get();
        int blurRadius = blurRadiusProvider.get();
        DrawableLoader loadImageInteractor = this.loadImageInteractor.get();
        ImagePairLoader loadAndBlurImageInteractor = this.loadAndBlurImageInteractor.get();
        SelectionWindowRequest selectionInteractor = getSelectionInteractor.get();
        SelectionAnalytics evgenSelectionAnalytics = this.evgenSelectionAnalytics.get();
        StringResolver durationFormatter = this.durationFormatter.get();
        PriceFormatter priceFormatter = this.priceFormatter.get();
        ScreenSizeUriTransform fullscreenImageSizeSpecifier = this.fullscreenImageSizeSpecifier.get();
        EventTracker errorMetadata = this.errorMetadata.get();
        FlagCallback top250NewDesignFlag = this.top250NewDesignFlag.get();
        // Throws NullPointerException if the module is absent; this happens before any dependency
        // is passed to Checks.
        Objects.requireNonNull(module);
        // Each object dependency is passed to Checks with a name. For the selection loader the
        // name is getSelectionInteractor, the provider field's name, not the local
        // selectionInteractor.
        Checks.checkNotNullParameter(fragment, "fragment");
        Checks.checkNotNullParameter(loadImageInteractor, "loadImageInteractor");
        Checks.checkNotNullParameter(loadAndBlurImageInteractor, "loadAndBlurImageInteractor");
        Checks.checkNotNullParameter(selectionInteractor, "getSelectionInteractor");
        Checks.checkNotNullParameter(evgenSelectionAnalytics, "evgenSelectionAnalytics");
        Checks.checkNotNullParameter(durationFormatter, "durationFormatter");
        Checks.checkNotNullParameter(priceFormatter, "priceFormatter");
        Checks.checkNotNullParameter(fullscreenImageSizeSpecifier, "fullscreenImageSizeSpecifier");
        Checks.checkNotNullParameter(errorMetadata, "errorMetadata");
        Checks.checkNotNullParameter(top250NewDesignFlag, "top250NewDesignFlag");
        // Arguments follow the target constructor's parameter order, not the order in which values
        // were read. View height comes first, corner and blur radius second and third, and view
        // width eleventh, so keep each int in its slot when editing either side.
        return new HdSelectionViewModelFactory(
                viewHeight,
                cornerRadius,
                blurRadius,
                fragment,
                loadAndBlurImageInteractor,
                evgenSelectionAnalytics,
                selectionInteractor,
                priceFormatter,
                errorMetadata,
                top250NewDesignFlag,
                viewWidth,
                loadImageInteractor,
                durationFormatter,
                fullscreenImageSizeSpecifier
        );
    }
}
