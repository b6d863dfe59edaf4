/*
 * Keeps the view model's promoblock live data in step with the focused promoblock film. On focus,
 * it records the row position and retargets the pages loader and the snippet tracker. It then
 * either reuses the resolved promoblock whose content id already matches, or cancels the previous
 * cover load and starts a new chain. That chain loads the cover, maps the item, then loads
 * details, with results pushed into the live data along the way. Losing focus deactivates the
 * fragment instead.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import android.view.View
import validation.ContentCallback
import app.content2.ContentUtils
import images.ImageRequests
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle
import livedata.LiveDataPostConsumer
import livedata.LiveDataValueConsumer
import purchase.ResultMapper
import promoblock.PromoblockDetailsLoader
import promoblock.PromoblockItemMapper
import ru.syreno.data.utils.emptyResult
import ru.syreno.data.utils.mapToResult
import ru.syreno.domain.model.PromoblockItem
import ru.syreno.domain.viewmodel.CoverPlaceholderLoader
import ru.syreno.domain.viewmodel.HdHomePageSelectionWindowViewModel
import app.selectionrow.RowPositionFinder
import app.original.selection.PromoSelection

/**
 * Handles selection changes of a promoblock item.
 *
 * @param isActual returns whether the handler is still actual
 * @param fragment home page selection window fragment
 * @param selection corresponding promoblock selection
 */
internal class PromoblockSelectionHandler(
    private val isActual: () -> Boolean,
    private val fragment: HdHomePageSelectionWindowFragment,
    private val selection: PromoSelection
) : Function3<PromoblockItem, View, Boolean, Unit> {
    override fun invoke(item: PromoblockItem, view: View, isSelected: Boolean) {
        if (!isActual()) return

        if (isSelected) {
            fragment.selectedState = RowPositionFinder.create(selection, item)
            fragment.updatePagesLoaderSelection(selection, selection.title, 0)
            fragment.snippetsTracker.trackSelection(view, fragment.grid)

            with(fragment.viewModel) {
                val cover = item.coverUrl
                val resolvedSelection = promoblockLiveData.value
                // If the live data holds null, this comparison is false, so a fresh load starts.
                val selectionAccept = resolvedSelection?.contentId == item.filmId

                // update existing selection if we stay on the promoblock, or load new one
                if (selectionAccept) {
                    if (!initialLoadPending) {
                        // Setting the same value again notifies the observers once more. This is
                        // skipped while the initial load is still pending.
                        promoblockLiveData.value = resolvedSelection
                    }
                } else {
                    // Disposing the previous chain keeps results for an earlier item from
                    // overwriting the live data after focus has moved to this one.
                    coverDisposable?.dispose()

                    val coverResult = cover
                        ?.let { coverUrl ->
                            imageLoader.load(
                                ImageRequests.fromUrl(ContentUtils.withImageSizeSpec(coverUrl, "44x44")),
                                5
                            ).mapToResult(CoverPlaceholderLoader)
                                .r(ResultMapper.CONTENT_ERROR_MAPPER)
                        }

                    // When the item has no cover URL, an empty result replaces the cover load as
                    // the start of the chain.
                    val itemUpdates = (coverResult ?: emptyResult())
                        .n(PromoblockItemMapper(item))
                        .doOnNext(LiveDataValueConsumer(promoblockLiveData))

                    coverDisposable = subscribeObservable(
                        ObservableFlatMapSingle(itemUpdates, PromoblockDetailsLoader(this, item), false)
                            .s(HdHomePageSelectionWindowViewModel.thumbedEmptyPromoblock.value)
                            .h(ContentCallback.INSTANCE)
                            .doOnNext(LiveDataPostConsumer(promoblockLiveData, 0))
                    )
                }
            }
        } else {
            fragment.deactivate()
        }

        // Cleared on every call that passes the isActual check, whether focus was gained or lost.
        fragment.viewModel.initialLoadPending = false
    }
}
