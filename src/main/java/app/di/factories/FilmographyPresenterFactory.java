/*
 * Turns the injected providers into a FilmographyViewModelFactory. get() resolves them in field
 * order, unwraps the two Integer values and the Long value to primitives, null-checks the module,
 * and then calls the constructor with the arguments rearranged. The constructor only stores its
 * arguments, so a failing provider or a null value shows up in get(), not when this class is
 * built.
 */
package app.di.factories;

import java.util.Objects;

import app.analytics.PersonCardAnalytics;
import app.android.res.PriceFormatter;
import app.loaders.ImagePairLoader;
import app.navigation.CollectionsNavigator;
import app.reporting.EventTracker;
import app.state3.FlagCallback;
import dagger.internal.Factory;
import inject.Provider;
import purchase.ItemByIndexRequest;
import ru.syreno.domain.stat.ProfileStat;
import ru.syreno.tv.hd.presentation.filmography.FilmographyFragment;
import ru.yandex.video.player.utils.ResourceProvider;

/**
 * Builds a new FilmographyViewModelFactory on each get() call from thirteen provided values. The module
 * supplies no argument and is only null-checked.
 */
public final class FilmographyPresenterFactory implements Factory {
    public final FilmographyModule module;

    public final Provider<FilmographyFragment> fragmentProvider;

    /**
     * Boxed value. get() unwraps it with intValue(), so a null from this provider throws
     * NullPointerException.
     */
    public final Provider<Integer> filmographyIdProvider;

    public final Provider<ImagePairLoader> loadAndBlurImageInteractorProvider;

    public final Provider<ItemByIndexRequest> getFilmographyInteractorProvider;

    public final Provider<PriceFormatter> priceFormatterProvider;

    public final Provider<ProfileStat> filmographyStatProvider;

    public final Provider<EventTracker> errorMetadataProvider;

    /**
     * Has the same Integer type as filmographyIdProvider, and the two are told apart only by
     * field, so swapping them in the constructor call still compiles.
     */
    public final Provider<Integer> countProvider;

    /**
     * Unwrapped with longValue(); a null fails the same way as with the Integer providers.
     */
    public final Provider<Long> personIdProvider;

    public final Provider<PersonCardAnalytics> personCardTrackerProvider;

    public final Provider<ResourceProvider> resourceProviderHolder;

    public final Provider<CollectionsNavigator> directionsProvider;

    public final Provider<FlagCallback> top250NewDesignFlagProvider;

    public FilmographyPresenterFactory(
            FilmographyModule module,
            Provider<FilmographyFragment> fragmentProvider,
            Provider<Integer> filmographyIdProvider,
            Provider<ImagePairLoader> loadAndBlurImageInteractorProvider,
            Provider<ItemByIndexRequest> getFilmographyInteractorProvider,
            Provider<PriceFormatter> priceFormatterProvider,
            Provider<ProfileStat> filmographyStatProvider,
            Provider<EventTracker> errorMetadataProvider,
            Provider<Integer> countProvider,
            Provider<Long> personIdProvider,
            Provider<PersonCardAnalytics> personCardTrackerProvider,
            Provider<ResourceProvider> resourceProviderHolder,
            Provider<CollectionsNavigator> directionsProvider,
            Provider<FlagCallback> top250NewDesignFlagProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.filmographyIdProvider = filmographyIdProvider;
        this.loadAndBlurImageInteractorProvider = loadAndBlurImageInteractorProvider;
        this.getFilmographyInteractorProvider = getFilmographyInteractorProvider;
        this.priceFormatterProvider = priceFormatterProvider;
        this.filmographyStatProvider = filmographyStatProvider;
        this.errorMetadataProvider = errorMetadataProvider;
        this.countProvider = countProvider;
        this.personIdProvider = personIdProvider;
        this.personCardTrackerProvider = personCardTrackerProvider;
        this.resourceProviderHolder = resourceProviderHolder;
        this.directionsProvider = directionsProvider;
        this.top250NewDesignFlagProvider = top250NewDesignFlagProvider;
    }

    @Override
    public Object get() {
        // Each call resolves every provider again, and nothing from an earlier get() is reused by
        // this class.
        FilmographyFragment fragment = fragmentProvider.get();
        // Unboxing fixes the number at the moment of this call, so the built factory receives an
        // int, not the provider.
        int filmographyId = filmographyIdProvider.get().intValue();
        ImagePairLoader loadAndBlurImageInteractor = loadAndBlurImageInteractorProvider.get();
        ItemByIndexRequest getFilmographyInteractor = getFilmographyInteractorProvider.get();
        PriceFormatter priceFormatter = priceFormatterProvider.get();
        ProfileStat filmographyStat = filmographyStatProvider.get();
        EventTracker errorMetadata = errorMetadataProvider.get();
        int count = countProvider.get().intValue();
        long personId = personIdProvider.get().longValue();
        PersonCardAnalytics personCardTracker = personCardTrackerProvider.get();
        ResourceProvider resourceProvider = resourceProviderHolder.get();
        CollectionsNavigator directions = directionsProvider.get();
        FlagCallback top250NewDesignFlag = top250NewDesignFlagProvider.get();
        // Checked after every provider has been resolved, so a null module throws only after those
        // calls.
        Objects.requireNonNull(module);
        // The order differs from resolution: filmographyStat comes before priceFormatter,
        // directions follows errorMetadata, and the int filmographyId is second while the int
        // count is tenth. The compiler catches misplaced object types but not a swap of the two
        // ints.
        return new FilmographyViewModelFactory(fragment, filmographyId, loadAndBlurImageInteractor, getFilmographyInteractor,
                filmographyStat, priceFormatter, errorMetadata, directions, personCardTracker, count, personId,
                resourceProvider, top250NewDesignFlag);
    }
}
