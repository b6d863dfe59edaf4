/*
 * Base view model for the paged list of purchased films. The paging base class requests pages
 * through loadItems, which forwards offset and count to purchasesInteractor. Loading and error
 * events are mirrored into purchasesLiveData, and resetState also renews lastUpdated.
 * openFilmDetails picks a destination from the purchase's availability and monetization model.
 */
package ru.syreno.domain.viewmodel

import androidx.lifecycle.MutableLiveData

import app.content.MovieFlag
import app.content.PurchaseGroup

import film.PurchasedFilm

import io.reactivex.Observable
import io.reactivex.Scheduler

import app.android.res.Navigator

import org.joda.time.DateTime

import purchase.PurchasesLoader

import app.state2.ResourceState
import state.setError
import state.setLoading

import ru.syreno.data.model.MonetizationModel
import ru.syreno.data.model.purchases.PurchasesModel
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FilmReferrerType

abstract class BasePurchasesViewModel(
    rowsCount: Int,
    val columnsCount: Int,
    val purchasesInteractor: PurchasesLoader,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BasePagedViewModel<PurchasedFilm, PurchasesModel>(
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {

    val purchasesLiveData = MutableLiveData<ResourceState<List<PurchaseGroup<*>>>>()
    var lastUpdated = DateTime()

    /**
     * One page fills the visible grid; for example, 3 rows by 4 columns gives 12 items per page.
     */
    override val pageSize: Int = rowsCount * columnsCount

    override fun loadItems(offset: Int, count: Int): Observable<PurchasesModel> {
        return purchasesInteractor.loadPurchases(offset, count)
    }

    override fun onLoadingStarted() {
        purchasesLiveData.setLoading()
    }

    override fun onLoadError(throwable: Throwable) {
        purchasesLiveData.setError(throwable)
    }

    override fun resetState() {
        // The base reset runs first, then lastUpdated is set to the current time.
        super.resetState()
        lastUpdated = DateTime()
    }

    fun openFilmDetails(purchasedFilm: PurchasedFilm) {
        // TVOD purchases open the film card even when the purchase itself is not available
        if (purchasedFilm.purchase.isAvailable || purchasedFilm.purchase.monetizationModel == MonetizationModel.TVOD) {
            navigator?.navigate(
                "FILM_DETAILS",
                args = *arrayOf(
                    FilmId(purchasedFilm.filmId),
                    FilmReferrer(FilmReferrerType.PURCHASES)
                )
            )
        } else {
            // Reached when the purchase is unavailable and not TVOD; the screen gets only the
            // seasonless flag. With a null navigator, neither branch navigates.
            navigator?.navigate(
                "FILM_UNAVAILABLE",
                args = *arrayOf(MovieFlag(purchasedFilm.isSeasonless))
            )
        }
    }
}
