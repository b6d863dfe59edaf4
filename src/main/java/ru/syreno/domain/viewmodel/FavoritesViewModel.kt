package ru.syreno.domain.viewmodel

import androidx.lifecycle.MutableLiveData
import app.analytics.BookmarksAnalytics
import kotlin.Unit as ScreenEvent
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import purchase.ResultMapper2 as FavoritesSelectionMapper
import purchase.GetFavoritesSelectionInteractor
import app.android.res.EventSubject
import app.android.res.Navigator
import app.callbacks2.EventCallback
import app.callbacks2.NoOpCallback
import app.callbacks2.ViewModelCallback
import viewmodel.ViewHolderModel
import app.navigation.FilmographyNavigator
import app.state2.ResourceState
import ru.syreno.data.model.PriceDetails
import io.reactivex.schedulers.Schedulers
import app.state3.FlagCallback
import app.original.selection.FavoritesSelection
import io.reactivex.functions.Function

/**
 * [BaseViewModel] for Favorites screen
 */
class FavoritesViewModel(
    val spanCount: Int,
    val maxSelectionCount: Int,
    val favoritesListId: Long,
    val getFavoritesSelectionInteractor: GetFavoritesSelectionInteractor,
    val evgenFavoritesAnalytics: BookmarksAnalytics,
    val priceFormatter: (PriceDetails) -> String,
    val directions: FilmographyNavigator,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator?,
    eventDispatcher: EventSubject,
    val showSecondaryAvailability: FlagCallback

) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    // UI

    val favoritesLiveData = MutableLiveData<ResourceState<List<ViewHolderModel>>>()

    val screenStateLiveData: MutableLiveData<ScreenEvent> = MutableLiveData()

    init {
        // Subscribed once at construction and disposed only when the view model is cleared. Each
        // event goes to EventCallback.
        eventDispatcher.subject.ofType(NoOpCallback::class.java)
            .doOnNext(EventCallback(this))
            .subscribeInBackground()
    }

    /**
     * Each call starts a new load bound to favoritesLiveData. The analytics callback is the
     * doOnError callback, so evgenFavoritesAnalytics sees only failures, and it sees them
     * before the live data does.
     */
    fun onRefreshClicked() = loadFavorites()

    fun loadFavorites() {
        val query = getFavoritesSelectionInteractor
            .invoke()
            .map(FavoritesSelectionMapper(this) as Function<FavoritesSelection, List<ViewHolderModel>>)
        load(
            query.doOnError(ViewModelCallback(evgenFavoritesAnalytics)),
            favoritesLiveData
        )
    }
}
