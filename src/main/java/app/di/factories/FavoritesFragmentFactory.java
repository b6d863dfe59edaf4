/*
 * Dagger factory that assembles an HdFavoritesViewModelFactory for the favorites screen. get()
 * resolves every InstanceSource field, null-checks the module, the fragment and each object-typed
 * dependency, and passes the results on in the target constructor's own order, which differs from
 * the order of the fields here. Numeric sources are unboxed into primitives as they are read, so
 * they are not passed through Checks. A new view model factory is built on each get(); the sources
 * themselves decide whether the dependencies they return are shared.
 */
package app.di.factories;

import java.util.Objects;

import app.analytics.BookmarksAnalytics;
import app.android.res.PriceFormatter;
import app.android.res.ScreenSizeUriTransform;
import app.android.res.StringResolver;
import app.loaders.DrawableLoader;
import app.loaders.ImagePairLoader;
import checks.Checks;
import inject.InstanceSource;
import purchase.ContentListRequest;
import purchase.GetFavoritesSelectionInteractor;
import ru.syreno.tv.hd.presentation.favorites.DeprecatedHdFavoritesFragment;
import storecheck.StoreAvailabilityChecker;

public final class FavoritesFragmentFactory implements dagger.internal.Factory {
    /**
     * Held directly rather than through a source, so get() reads it as is and rejects it with
     * Objects.requireNonNull if it is null.
     */
    public final DeprecatedHdFavoritesModule component;

    public final InstanceSource<DeprecatedHdFavoritesFragment> fragment;

    /**
     * Read as an Integer and unboxed to int in get(); a null from this source throws
     * NullPointerException at the read, before any of the named checks run. The same holds for
     * pageSize and maxItems.
     */
    public final InstanceSource<Integer> subscriptionOptionsCount;

    public final InstanceSource<Integer> pageSize;

    public final InstanceSource<Integer> maxItems;

    /**
     * Unboxed to long in get(), with the same NullPointerException on a null value as the Integer
     * sources.
     */
    public final InstanceSource<Long> userId;

    public final InstanceSource<ContentListRequest> getSubscriptionOptionsInteractor;

    public final InstanceSource<DrawableLoader> loadImageInteractor;

    public final InstanceSource<ImagePairLoader> loadAndBlurImageInteractor;

    public final InstanceSource<GetFavoritesSelectionInteractor> getFavoritesSelectionInteractor;

    public final InstanceSource<BookmarksAnalytics> evgenFavoritesAnalytics;

    public final InstanceSource<StringResolver> durationFormatter;

    public final InstanceSource<PriceFormatter> priceFormatter;

    public final InstanceSource<StoreAvailabilityChecker> inAppSettings;

    public final InstanceSource<ScreenSizeUriTransform> fullscreenImageSizeSpecifier;

    public FavoritesFragmentFactory(final DeprecatedHdFavoritesModule component,
                                    final InstanceSource<DeprecatedHdFavoritesFragment> fragment,
                                    final InstanceSource<Integer> subscriptionOptionsCount,
                                    final InstanceSource<Integer> pageSize, final InstanceSource<Integer> maxItems,
                                    final InstanceSource<Long> userId,
                                    final InstanceSource<ContentListRequest> getSubscriptionOptionsInteractor,
                                    final InstanceSource<DrawableLoader> loadImageInteractor,
                                    final InstanceSource<ImagePairLoader> loadAndBlurImageInteractor,
                                    final InstanceSource<GetFavoritesSelectionInteractor> getFavoritesSelectionInteractor,
                                    final InstanceSource<BookmarksAnalytics> evgenFavoritesAnalytics,
                                    final InstanceSource<StringResolver> durationFormatter,
                                    final InstanceSource<PriceFormatter> priceFormatter,
                                    final InstanceSource<StoreAvailabilityChecker> inAppSettings,
                                    final InstanceSource<ScreenSizeUriTransform> fullscreenImageSizeSpecifier) {
        // The constructor only stores the sources; nothing is resolved until get(), so building
        // this factory does not touch any dependency.
        this.component = component;
        this.fragment = fragment;
        this.subscriptionOptionsCount = subscriptionOptionsCount;
        this.pageSize = pageSize;
        this.maxItems = maxItems;
        this.userId = userId;
        this.getSubscriptionOptionsInteractor = getSubscriptionOptionsInteractor;
        this.loadImageInteractor = loadImageInteractor;
        this.loadAndBlurImageInteractor = loadAndBlurImageInteractor;
        this.getFavoritesSelectionInteractor = getFavoritesSelectionInteractor;
        this.evgenFavoritesAnalytics = evgenFavoritesAnalytics;
        this.durationFormatter = durationFormatter;
        this.priceFormatter = priceFormatter;
        this.inAppSettings = inAppSettings;
        this.fullscreenImageSizeSpecifier = fullscreenImageSizeSpecifier;
    }

    /**
     * Static entry point equivalent to the constructor, taking the same fifteen arguments in the
     * same order.
     */
    public static FavoritesFragmentFactory create(final DeprecatedHdFavoritesModule component,
                                                  final InstanceSource<DeprecatedHdFavoritesFragment> fragment,
                                                  final InstanceSource<Integer> subscriptionOptionsCount,
                                                  final InstanceSource<Integer> pageSize,
                                                  final InstanceSource<Integer> maxItems,
                                                  final InstanceSource<Long> userId,
                                                  final InstanceSource<ContentListRequest> getSubscriptionOptionsInteractor,
                                                  final InstanceSource<DrawableLoader> loadImageInteractor,
                                                  final InstanceSource<ImagePairLoader> loadAndBlurImageInteractor,
                                                  final InstanceSource<GetFavoritesSelectionInteractor> getFavoritesSelectionInteractor,
                                                  final InstanceSource<BookmarksAnalytics> evgenFavoritesAnalytics,
                                                  final InstanceSource<StringResolver> durationFormatter,
                                                  final InstanceSource<PriceFormatter> priceFormatter,
                                                  final InstanceSource<StoreAvailabilityChecker> inAppSettings,
                                                  final InstanceSource<ScreenSizeUriTransform> fullscreenImageSizeSpecifier) {
        return new FavoritesFragmentFactory(component, fragment, subscriptionOptionsCount, pageSize, maxItems, userId, getSubscriptionOptionsInteractor, loadImageInteractor, loadAndBlurImageInteractor, getFavoritesSelectionInteractor, evgenFavoritesAnalytics, durationFormatter, priceFormatter, inAppSettings, fullscreenImageSizeSpecifier);
    }

    /**
     * The raw Factory type makes the return type Object; when get() returns, the value is a newly
     * built HdFavoritesViewModelFactory.
     */
    @Override public Object get() {
        // Every source is resolved before any check runs, so a failing check is reached only after
        // all fourteen sources have been queried; a source that throws on get() ends the method
        // earlier.
        DeprecatedHdFavoritesModule instanceComponent = component;
        DeprecatedHdFavoritesFragment instanceFragment = fragment.get();
        // If pageSize yields Integer 20, instancePageSize is the primitive 20; if a numeric source
        // yields null, the auto-unboxing on its line throws NullPointerException.
        int instanceSubscriptionOptionsCount = subscriptionOptionsCount.get();
        int instancePageSize = pageSize.get();
        int instanceMaxItems = maxItems.get();
        long instanceUserId = userId.get();
        ContentListRequest instanceGetSubscriptionOptionsInteractor =
                getSubscriptionOptionsInteractor.get();
        DrawableLoader instanceLoadImageInteractor = loadImageInteractor.get();
        ImagePairLoader instanceLoadAndBlurImageInteractor = loadAndBlurImageInteractor.get();
        GetFavoritesSelectionInteractor instanceGetFavoritesSelectionInteractor =
                getFavoritesSelectionInteractor.get();
        BookmarksAnalytics instanceEvgenFavoritesAnalytics = evgenFavoritesAnalytics.get();
        StringResolver instanceDurationFormatter = durationFormatter.get();
        PriceFormatter instancePriceFormatter = priceFormatter.get();
        StoreAvailabilityChecker instanceInAppSettings = inAppSettings.get();
        ScreenSizeUriTransform instanceFullscreenImageSizeSpecifier =
                fullscreenImageSizeSpecifier.get();
        // The checks follow the order of the fields, so the first null dependency in that order is
        // the one hit first; each label matches its field name.
        Objects.requireNonNull(instanceComponent);
        Checks.checkNotNull(instanceFragment, "fragment");
        Checks.checkNotNull(instanceGetSubscriptionOptionsInteractor, "getSubscriptionOptionsInteractor");
        Checks.checkNotNull(instanceLoadImageInteractor, "loadImageInteractor");
        Checks.checkNotNull(instanceLoadAndBlurImageInteractor, "loadAndBlurImageInteractor");
        Checks.checkNotNull(instanceGetFavoritesSelectionInteractor, "getFavoritesSelectionInteractor");
        Checks.checkNotNull(instanceEvgenFavoritesAnalytics, "evgenFavoritesAnalytics");
        Checks.checkNotNull(instanceDurationFormatter, "durationFormatter");
        Checks.checkNotNull(instancePriceFormatter, "priceFormatter");
        Checks.checkNotNull(instanceInAppSettings, "inAppSettings");
        Checks.checkNotNull(instanceFullscreenImageSizeSpecifier, "fullscreenImageSizeSpecifier");
        // Argument order is that of HdFavoritesViewModelFactory's constructor, not of this class:
        // page size, max items and user id come first, the subscription options count sits after
        // inAppSettings, and the two image loaders, the duration formatter and the size specifier
        // come last. Swapping two same-typed values here, such as pageSize and maxItems, would
        // still compile, so reorder with care.
        return new HdFavoritesViewModelFactory(instancePageSize,
                instanceMaxItems,
                instanceUserId,
                instanceGetSubscriptionOptionsInteractor,
                instanceGetFavoritesSelectionInteractor,
                instanceEvgenFavoritesAnalytics,
                instancePriceFormatter,
                instanceInAppSettings,
                instanceSubscriptionOptionsCount,
                instanceLoadImageInteractor,
                instanceLoadAndBlurImageInteractor,
                instanceDurationFormatter,
                instanceFullscreenImageSizeSpecifier);
    }
}
