package ru.syreno.tv.hd.presentation.selectionwindow

import favorites.FavoriteChangeConsumer
import ru.syreno.domain.evgen.EvgenHomePageSelectionWindowAnalytics
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FilmReferrerType
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PromoblockItem
import ru.syreno.domain.model.PromoblockItem.ButtonType
import app.original.selection.OriginalSelectionInfo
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
        // Navigation and purchase buttons reset the selection state before acting; FAVORITES and
        // other types keep it.
        when (action) {
            ButtonType.WATCH,
            ButtonType.ABOUT,
            ButtonType.OFFER,
            ButtonType.SUBSCRIPTION -> fragment.resetSelectionState()
            else -> Unit
        }

        val model = fragment.viewModel
        val items = with(OriginalSelectionInfo.SelectionDefaults) { selection.getItems() }
        // Matches the film id against each item's subtitle; when nothing matches, -1 is passed on
        // to navigation and analytics.
        val itemIndex = items.indexOfFirst { it.subtitle == item.filmId }

        when (action) {
            ButtonType.ABOUT -> model.openContentCard(
                item.filmId,
                item.contentType,
                itemIndex,
                1,
                selection,
                selection.title,
                0,
                item.contentInfo
            )
            ButtonType.WATCH -> {
                model.analytics.reportItemClick(
                    model.analyticsPageId,
                    selection.type,
                    item.filmId,
                    item.contentType,
                    itemIndex,
                    model.analyticsWindowId,
                    selection.id,
                    selection.title,
                    0,
                    model.analyticsSessionId,
                    item.contentInfo,
                    EvgenHomePageSelectionWindowAnalytics.Destination.PLAYER
                )
                // Episode id and number are passed as null when the item has no season episode.
                model.playContent(
                    item.isSeries,
                    item.filmId,
                    item.kpId,
                    item.seasonEpisode?.episode?.filmId,
                    item.seasonEpisode?.episode?.number,
                    FromBlock.LAUNCH_PAGE
                )
            }
            ButtonType.FAVORITES -> {
                // Disposes any pending favorite request so an earlier toggle's result cannot
                // arrive after this one.
                model.favoriteDisposable?.dispose()
                // The requested state is the inverse of the item's current flag, and the consumer
                // receives that same value.
                val isFavorite = !item.isFavorite
                model.favoriteDisposable = model.subscribeObservable(
                    model.favoritesInteractor.setFavorite(item.filmId, isFavorite)
                        .doOnNext(FavoriteChangeConsumer(model, item, isFavorite, selection, 0))
                )
            }
            // Purchase and subscription flows get a selection referrer built from this
            // promoblock's type, id and title.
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
