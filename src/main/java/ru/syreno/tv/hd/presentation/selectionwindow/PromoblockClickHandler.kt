/*
 * Turns a button press on a promoblock item into a view-model action. For buttons that leave the
 * row, the fragment's selected state is cleared first. The button type then selects one action:
 * reporting a content click, reporting analytics and starting playback, toggling favorites, or
 * opening the purchase or subscription flow.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import androidx.lifecycle.MutableLiveData
import ru.syreno.domain.evgen.EvgenHomePageSelectionWindowAnalytics
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FilmReferrerType
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PromoblockItem
import ru.syreno.domain.model.PromoblockItem.ButtonType
import app.original.selection.PromoSelection

/**
 * Handles click on promoblock button.
 *
 * @param fragment home page selection window fragment
 * @param selection corresponding promoblock selection
 */
internal class PromoblockClickHandler(
    private val fragment: HdHomePageSelectionWindowFragment,
    private val selection: PromoSelection
) : (PromoblockItem, PromoblockItem.ButtonType) -> Unit {
    override fun invoke(item: PromoblockItem, action: PromoblockItem.ButtonType) {
        // WATCH, ABOUT, OFFER and SUBSCRIPTION clear selectedState. FAVORITES and any other type
        // leave it as is.
        when (action) {
            ButtonType.WATCH,
            ButtonType.ABOUT,
            ButtonType.OFFER,
            ButtonType.SUBSCRIPTION -> fragment.selectedState = null
            else -> Unit
        }

        val model = fragment.viewModel
        val items = selection.items
        // The index comes from matching each item's subtitle against the film id. If nothing
        // matches, indexOfFirst returns -1, and that -1 is passed on as the index in both the
        // click report and the impression report.
        val itemIndex = items.indexOfFirst { it.subtitle == item.filmId }

        when (action) {
            // ABOUT only reports the click here. This handler makes no navigation call for it.
            ButtonType.ABOUT -> model.reportContentClick(
                item.filmId,
                item.title,
                itemIndex,
                1,
                selection,
                selection.title,
                0,
                item.watchingOption
            )
            ButtonType.WATCH -> {
                // The analytics object may be null. In that case the impression report is skipped,
                // but playback still starts.
                model.evgenHomePageSelectionWindowAnalytics?.reportSelectionItemImpression(
                    model.selectionWindow,
                    selection.type,
                    item.filmId,
                    item.title,
                    itemIndex,
                    model.selectionWindowId,
                    selection.id,
                    selection.title,
                    0,
                    model.windowSessionId,
                    item.watchingOption,
                    EvgenHomePageSelectionWindowAnalytics.Destination.PLAYER
                )
                // The episode id is null when the item has no episode to play; no episode number is passed.
                model.playContent(
                    item.isMovie,
                    item.filmId,
                    item.kpId,
                    item.episodeNextToPlay?.episode?.filmId,
                    null,
                    FromBlock.LAUNCH_PAGE
                )
            }
            ButtonType.FAVORITES -> {
                // The requested state is the inverse of the item's current flag, and the item's live
                // data receives that same value.
                val isFavorite = !item.isFavorite
                with(model) {
                    // The live data is posted only when the interactor emits, so a request that
                    // emits nothing leaves the shown flag as it was. If updateFavoriteLiveData is
                    // not a MutableLiveData, the safe cast gives null and no value is posted.
                    setFavoriteInteractor.fetchFilmResponse(item.filmId, isFavorite)
                        .doOnNext { (item.updateFavoriteLiveData as? MutableLiveData<Boolean>)?.postValue(isFavorite) }
                        .subscribeSafely()
                }
            }
            // OFFER and SUBSCRIPTION both build a SELECTION referrer from the selection's type, id
            // and title.
            ButtonType.OFFER -> model.openPurchaseOptions(
                item,
                FilmReferrer(FilmReferrerType.SELECTION, selection.type, selection.id, selection.title)
            )
            ButtonType.SUBSCRIPTION -> model.openSubscriptionPayment(
                item,
                FilmReferrer(FilmReferrerType.SELECTION, selection.type, selection.id, selection.title)
            )
            else -> Unit
        }
    }
}
