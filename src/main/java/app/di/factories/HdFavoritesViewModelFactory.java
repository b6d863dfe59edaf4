/*
 * Builds two kinds of view model from one set of stored dependencies:
 * DeprecatedHdFavoritesViewModel and HdContentHeaderViewModel. create() compares the requested
 * class for exact equality, picks the matching constructor and feeds it the relevant subset of
 * fields. Any other class goes to the default behaviour of NewInstanceFactory. Nothing is cached
 * here, so each create() call returns a new instance; keeping one per owner is left to the
 * ViewModelProvider that calls it.
 */
package app.di.factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.BookmarksAnalytics;
import app.android.res.PriceFormatter;
import app.android.res.ScreenSizeUriTransform;
import app.android.res.StringResolver;
import app.loaders.DrawableLoader;
import app.loaders.ImagePairLoader;
import purchase.ContentListRequest;
import purchase.GetFavoritesSelectionInteractor;
import ru.syreno.domain.viewmodel.DeprecatedHdFavoritesViewModel;
import ru.syreno.domain.viewmodel.HdContentHeaderViewModel;
import storecheck.StoreAvailabilityChecker;

public final class HdFavoritesViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * pageSize, pageOffset and contentId are only used for DeprecatedHdFavoritesViewModel, where
     * they are its first three arguments in that order.
     */
    public final int pageSize;
    public final int pageOffset;
    public final long contentId;
    public final ContentListRequest favoritesRepository;
    public final GetFavoritesSelectionInteractor profileRepository;
    public final BookmarksAnalytics analytics;
    /**
     * Only used by HdContentHeaderViewModel, as its first argument.
     */
    public final int maxItems;
    /**
     * Shared by both view models: the fifth argument of HdContentHeaderViewModel and the seventh
     * of DeprecatedHdFavoritesViewModel.
     */
    public final PriceFormatter priceFormatter;
    public final StoreAvailabilityChecker inAppSettings;
    public final DrawableLoader loadImageInteractor;
    public final ImagePairLoader loadAndBlurImageInteractor;
    public final StringResolver durationFormatter;
    public final ScreenSizeUriTransform fullscreenImageSizeSpecifier;

    /**
     * maxItems is the ninth parameter, after inAppSettings, while pageSize and pageOffset lead the
     * list; mixing up these ints compiles silently.
     */
    public HdFavoritesViewModelFactory(int pageSize,
                                       int pageOffset,
                                       long contentId,
                                       ContentListRequest favoritesRepository,
                                       GetFavoritesSelectionInteractor profileRepository,
                                       BookmarksAnalytics analytics,
                                       PriceFormatter priceFormatter,
                                       StoreAvailabilityChecker inAppSettings,
                                       int maxItems,
                                       DrawableLoader loadImageInteractor,
                                       ImagePairLoader loadAndBlurImageInteractor,
                                       StringResolver durationFormatter,
                                       ScreenSizeUriTransform fullscreenImageSizeSpecifier) {
        this.pageSize = pageSize;
        this.pageOffset = pageOffset;
        this.contentId = contentId;
        this.favoritesRepository = favoritesRepository;
        this.profileRepository = profileRepository;
        this.analytics = analytics;
        this.priceFormatter = priceFormatter;
        this.inAppSettings = inAppSettings;
        this.maxItems = maxItems;
        this.loadImageInteractor = loadImageInteractor;
        this.loadAndBlurImageInteractor = loadAndBlurImageInteractor;
        this.durationFormatter = durationFormatter;
        this.fullscreenImageSizeSpecifier = fullscreenImageSizeSpecifier;
    }

    /**
     * Matching uses Class equality, so a subclass of either view model is not recognised and falls
     * through to the superclass branch.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        T viewModel;
        // the schedulers and a null navigator stand in the remaining constructor arguments
        if (kotlin.jvm.internal.Intrinsics.areEqual(modelClass, DeprecatedHdFavoritesViewModel.class)) {
            // The unchecked cast holds because this branch runs only when modelClass equals the
            // class constructed here.
            viewModel = (T) new DeprecatedHdFavoritesViewModel(pageSize,
                    pageOffset,
                    contentId,
                    favoritesRepository, profileRepository, analytics, priceFormatter, inAppSettings,
                    hk.a_2.a(),
                    xk.a_2.c,
                    null);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(modelClass, HdContentHeaderViewModel.class)) {
            viewModel = (T) new HdContentHeaderViewModel(maxItems,
                    loadImageInteractor,
                    loadAndBlurImageInteractor,
                    durationFormatter,
                    priceFormatter,
                    fullscreenImageSizeSpecifier,
                    hk.a_2.a(),
                    xk.a_2.c,
                    null);
        } else {
            // NewInstanceFactory builds the class through its no-argument constructor and throws
            // if it has none or cannot be instantiated.
            viewModel = super.create(modelClass);
        }
        return viewModel;
    }
}
