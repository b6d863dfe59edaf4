package app.di.factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.BookmarksAnalytics;
import app.android.res.EventSubject;
import app.android.res.PriceFormatter;
import app.navigation.FilmographyNavigator;
import app.state3.FlagCallback;
import checks.Checks;
import purchase.StreamFormatsSupplier;
import ru.syreno.domain.viewmodel.FavoritesViewModel;

/**
 * Creates FavoritesViewModel from the stored values; any other requested class is passed to
 * NewInstanceFactory.
 */
public final class FavoritesViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * userId and pageSize are int and maxItems is long, and they reach the view model in that
     * order.
     */
    public final int userId;

    public final int pageSize;

    public final long maxItems;

    public final StreamFormatsSupplier getFavoritesSelectionInteractor;

    public final BookmarksAnalytics evgenFavoritesAnalytics;

    public final PriceFormatter priceFormatter;

    public final FilmographyNavigator router;

    public final EventSubject favoritesRouter;

    public final FlagCallback backgroundTrailerInteractor;

    public FavoritesViewModelFactory(int userId, int pageSize, long maxItems,
                                     StreamFormatsSupplier getFavoritesSelectionInteractor,
                                     BookmarksAnalytics evgenFavoritesAnalytics,
                                     PriceFormatter priceFormatter, FilmographyNavigator router,
                                     EventSubject favoritesRouter,
                                     FlagCallback backgroundTrailerInteractor) {
        super();
        this.userId = userId;
        this.pageSize = pageSize;
        this.maxItems = maxItems;
        this.getFavoritesSelectionInteractor = getFavoritesSelectionInteractor;
        this.evgenFavoritesAnalytics = evgenFavoritesAnalytics;
        this.priceFormatter = priceFormatter;
        this.router = router;
        this.favoritesRouter = favoritesRouter;
        this.backgroundTrailerInteractor = backgroundTrailerInteractor;
    }

    /**
     * Mask 896 = 128+256+512 sets bits 7–9, the nulls between router and favoritesRouter; the
     * arguments after them are still passed explicitly, so inserting one shifts every bit.
     */
    @Override public <T extends ViewModel> T create(Class<T> modelClass) {
        Checks.checkNotNull(modelClass, "modelClass");
        // The three nulls with the bit mask leave those middle arguments at their defaults.
        return Checks.areEqual(modelClass, FavoritesViewModel.class) ? (T) new FavoritesViewModel(userId
                , pageSize, maxItems, getFavoritesSelectionInteractor, evgenFavoritesAnalytics,
                priceFormatter, router, null, null, null, favoritesRouter, backgroundTrailerInteractor, 896) : super.create(modelClass);
    }
}
