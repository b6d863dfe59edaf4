/*
 * ViewModelProvider factory that builds FavoritesViewModel from values captured at construction
 * and falls back to NewInstanceFactory behaviour for any other class. The stored ids, limits,
 * interactor, analytics, formatter and routers are handed to each new FavoritesViewModel
 * unchanged, so all view models from one factory share the same instances.
 */
package app.di.factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.BookmarksAnalytics;
import app.android.res.EventSubject;
import app.android.res.PriceFormatter;
import app.navigation.FilmographyNavigator;
import app.state3.FlagCallback;
import checks.Checks;
import purchase.GetFavoritesSelectionInteractor;
import ru.syreno.domain.viewmodel.FavoritesViewModel;

public final class FavoritesViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * Stored as int here, while maxItems is long; both reach FavoritesViewModel as given.
     */
    public final int userId;

    public final int pageSize;

    public final long maxItems;

    public final GetFavoritesSelectionInteractor getFavoritesSelectionInteractor;

    public final BookmarksAnalytics evgenFavoritesAnalytics;

    public final PriceFormatter priceFormatter;

    public final FilmographyNavigator router;

    public final EventSubject favoritesRouter;

    public final FlagCallback backgroundTrailerInteractor;

    public FavoritesViewModelFactory(int userId, int pageSize, long maxItems,
                                     GetFavoritesSelectionInteractor getFavoritesSelectionInteractor,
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
     * Each matching call constructs a fresh FavoritesViewModel; keeping one per owner is left to
     * the ViewModelProvider that calls this. The unchecked cast to T holds because the branch runs
     * only when modelClass is FavoritesViewModel.class, and other classes go to
     * NewInstanceFactory, which creates them through their no-argument constructor.
     */
    @Override public <T extends ViewModel> T create(Class<T> modelClass) {
        Checks.checkNotNull(modelClass, "modelClass");
        // The schedulers and the null navigator stand between router and favoritesRouter.
        return Checks.areEqual(modelClass, FavoritesViewModel.class) ? (T) new FavoritesViewModel(userId
                , pageSize, maxItems, getFavoritesSelectionInteractor, evgenFavoritesAnalytics,
                priceFormatter, router, hk.a_2.a(), xk.a_2.c, null, favoritesRouter, backgroundTrailerInteractor) : super.create(modelClass);
    }
}
