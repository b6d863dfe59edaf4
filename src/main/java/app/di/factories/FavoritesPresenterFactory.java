/*
 * Builds a FavoritesViewModelFactory from nine providers plus a module reference. The constructor
 * and the static create method only store the providers, and get() resolves them into constructor
 * arguments. Three providers carry boxed numbers that get() unboxes to int, int and long before
 * the call.
 */
package app.di.factories;

import app.analytics.BookmarksAnalytics;
import app.android.res.EventSubject;
import app.android.res.PriceFormatter;
import app.navigation.FilmographyNavigator;
import app.state3.FlagCallback;
import dagger.internal.Factory;
import inject.Provider;
import purchase.GetFavoritesSelectionInteractor;

/**
 * Each get() asks every provider once and builds a new FavoritesViewModelFactory, so nothing is
 * cached between calls.
 */
public final class FavoritesPresenterFactory implements Factory {
    public final Provider<BookmarksAnalytics> evgenFavoritesAnalyticsProvider;
    public final Provider<EventSubject> eventDispatcherProvider;
    public final Provider<FilmographyNavigator> directionsProvider;
    public final Provider<GetFavoritesSelectionInteractor> favoritesSelectionInteractorProvider;
    public final FavoritesModule module;
    public final Provider<PriceFormatter> priceFormatterProvider;
    public final Provider<Integer> ratingCountProvider;
    public final Provider<FlagCallback> top250NewDesignFlagProvider;
    public final Provider<Long> idProvider;
    public final Provider<Integer> pageSizeProvider;

    /**
     * Stores each provider without calling it, so no dependency is resolved until get() runs.
     */
    public FavoritesPresenterFactory(FavoritesModule module, Provider<Integer> ratingCountProvider, Provider<Integer> pageSizeProvider, Provider<Long> idProvider, Provider<GetFavoritesSelectionInteractor> favoritesSelectionInteractorProvider, Provider<BookmarksAnalytics> evgenFavoritesAnalyticsProvider, Provider<PriceFormatter> priceFormatterProvider, Provider<FilmographyNavigator> directionsProvider, Provider<EventSubject> eventDispatcherProvider, Provider<FlagCallback> top250NewDesignFlagProvider) {
        this.module = module;
        this.ratingCountProvider = ratingCountProvider;
        this.pageSizeProvider = pageSizeProvider;
        this.idProvider = idProvider;
        this.favoritesSelectionInteractorProvider = favoritesSelectionInteractorProvider;
        this.evgenFavoritesAnalyticsProvider = evgenFavoritesAnalyticsProvider;
        this.priceFormatterProvider = priceFormatterProvider;
        this.directionsProvider = directionsProvider;
        this.eventDispatcherProvider = eventDispatcherProvider;
        this.top250NewDesignFlagProvider = top250NewDesignFlagProvider;
    }

    /**
     * Java evaluates arguments left to right, so ratingCount, pageSize and id are resolved first.
     * A provider that throws leaves the later providers uncalled, and no factory is built.
     */
    @Override
    public Object get() {
        // intValue() and longValue() throw NullPointerException if the Integer or Long providers
        // yield null. Which value FavoritesViewModelFactory receives depends only on argument
        // position.
        return new FavoritesViewModelFactory(this.ratingCountProvider.get().intValue(), this.pageSizeProvider.get().intValue(), this.idProvider.get().longValue(), this.favoritesSelectionInteractorProvider.get(), this.evgenFavoritesAnalyticsProvider.get(), this.priceFormatterProvider.get(), this.directionsProvider.get(), this.eventDispatcherProvider.get(), this.top250NewDesignFlagProvider.get());
    }

    /**
     * Static entry point that forwards its arguments to the constructor in the same order.
     * ratingCountProvider and pageSizeProvider are both Provider<Integer>, so swapping them
     * compiles but changes which count the view-model factory receives.
     */
    public static FavoritesPresenterFactory create(FavoritesModule module, Provider<Integer> ratingCountProvider, Provider<Integer> pageSizeProvider, Provider<Long> idProvider, Provider<GetFavoritesSelectionInteractor> favoritesSelectionInteractorProvider, Provider<BookmarksAnalytics> evgenFavoritesAnalyticsProvider, Provider<PriceFormatter> priceFormatterProvider, Provider<FilmographyNavigator> directionsProvider, Provider<EventSubject> eventDispatcherProvider, Provider<FlagCallback> top250NewDesignFlagProvider) {
        FavoritesPresenterFactory favoritesPresenterFactory = new FavoritesPresenterFactory(module, ratingCountProvider, pageSizeProvider, idProvider, favoritesSelectionInteractorProvider, evgenFavoritesAnalyticsProvider, priceFormatterProvider, directionsProvider, eventDispatcherProvider, top250NewDesignFlagProvider);
        return favoritesPresenterFactory;
    }
}
