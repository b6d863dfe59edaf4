/*
 * Base view model for a paged selection grid. The paging base class asks loadItems for pages of
 * rows times columns items, and each returned page updates hasMore2, which isFullyLoaded reads to
 * stop paging. Loading and error events go to selectionLiveData. Navigation helpers open a film or
 * a nested selection and carry the current selection's data along. toSelectionItem turns a content
 * item into a grid cell.
 */
package ru.syreno.domain.viewmodel

import androidx.lifecycle.MutableLiveData

import app.original.selection.SelectionAsItem
import app.original.selection.SimpleContentItem

import app.state3.FlagCallback

import io.reactivex.Observable
import io.reactivex.Scheduler

import viewmodel.ViewHolderModel

import app.android.res.Navigator

import purchase.SelectionWindowRequest

import app.selection.PagedSelectionList
import app.functions2.DispatchFunction
import app.selection.SelectionViewModel2

import app.state2.ResourceState
import state.setError
import state.setLoading

import ru.syreno.data.model.PriceDetails
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FilmReferrerType
import ru.syreno.domain.model.SelectionInfo

abstract class BaseSelectionViewModel<T>(
    rowsCount: Int,
    val columnsCount: Int,
    val selectionInfo: SelectionInfo,
    val getSelectionInteractor: SelectionWindowRequest,
    val priceFormatter: (PriceDetails) -> String,
    val top250NewDesignFlag: FlagCallback,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BasePagedViewModel<ViewHolderModel, PagedSelectionList>(
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {

    /**
     * For example, 2 rows by 5 columns requests 10 items per page.
     */
    override val pageSize = rowsCount * columnsCount
    /**
     * Paging ends once a loaded page has reported no next page.
     */
    override fun isFullyLoaded() = !hasMore2

    val selectionLiveData = MutableLiveData<ResourceState<T>>()

    /**
     * Starts true so the first page is always requested, then takes each loaded page's hasNext.
     */
    var hasMore2: Boolean = true

    override fun loadItems(offset: Int, count: Int): Observable<PagedSelectionList> {
        return getSelectionInteractor.getSelectionContent(
            selectionInfo.id,
            selectionInfo.selectionWindowId,
            offset,
            count
        ).map { (DispatchFunction(this).apply(it) as PagedSelectionList).also { page -> hasMore2 = page.hasNext } }
    }

    override fun onLoadingStarted() {
        selectionLiveData.setLoading()
    }

    override fun onLoadError(throwable: Throwable) {
        selectionLiveData.setError(throwable)
    }

    fun onRefreshClicked() = reload(null)

    /**
     * The referrer records this selection's type, id and title.
     */
    fun openFilmDetails(filmId: String) {
        navigator?.navigate(
            "FILM_DETAILS",
            args = *arrayOf(
                FilmId(filmId),
                FilmReferrer(
                    FilmReferrerType.SELECTION,
                    selectionInfo.type,
                    selectionInfo.id,
                    selectionInfo.title
                )
            )
        )
    }

    fun openSelection(
        selection: SelectionAsItem
    ) {
        // The nested selection keeps the current window id and subscription options, and takes its
        // id, type and title from the tapped item.
        navigator?.navigate(
            "SELECTION",
            args = *arrayOf(
                SelectionInfo(
                    selection.itemId,
                    selectionInfo.selectionWindowId,
                    selection.type,
                    selection.title,
                    null,
                    true,
                    null,
                    selectionInfo.subscriptionOptions
                )
            )
        )
    }

    /**
     * A null title becomes an empty string, and a null isWatchable counts as false. The top 10
     * mark needs charts, top10 and isIncluded to be present and true.
     */
    fun SimpleContentItem.toSelectionItem() =
        SelectionViewModel2(
            id,
            title ?: "",
            null,
            horizontalPosterUrl,
            watchingOption?.announce,
            watchingOption,
            charts?.top10?.isIncluded == true,
            // The top 250 mark is shown only with the new design enabled
            top250NewDesignFlag() && charts?.top250?.isIncluded == true,
            kpRating,
            isWatchable == true,
            this,
            4
        )

    /**
     * Public entry point for the extension toSelectionItem, which outside callers cannot reach
     * directly.
     */
    fun toItemModel(item: SimpleContentItem) = item.toSelectionItem()
}
