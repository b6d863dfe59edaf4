package ru.syreno.tv.presentation.sport

import kotlin.jvm.internal.FunctionReferenceImpl
import app.sport3.ReviewSlot as SportItemsCollectionRow
import ru.syreno.tv.presentation.sport.view.snippet.SportEditorialSnippetPresenter

// Bound reference to BaseSportCollectionsFragment.createEditorialPresenter.
class `BaseSportCollectionsFragment$prepareReviewsRow$2`(receiver: Any?) : FunctionReferenceImpl(1, receiver, BaseSportCollectionsFragment::class.java, "createEditorialPresenter", "createEditorialPresenter(Lru/syreno/tv/presentation/sport/adapter/SportItemsCollectionRow;)Lru/syreno/tv/presentation/sport/view/snippet/SportEditorialSnippetPresenter;", 0),
    (SportItemsCollectionRow) -> SportEditorialSnippetPresenter<*> {
    override fun invoke(row: SportItemsCollectionRow): SportEditorialSnippetPresenter<*> {
        val fragment = this.receiver as BaseSportCollectionsFragment<Any>
        // Each call binds new callbacks to this fragment and this row, so events report the row
        // they came from.
        val onClick = EditorialClickHandler(fragment, row)
        val onFocus = EditorialFocusHandler(fragment, row)
        // The third argument is one shared instance for every row. Swapping the last two arguments
        // would swap the click and focus handlers.
        return SportEditorialSnippetPresenter(EditorialSnippetFactory.instance::invoke, onFocus, onClick)
    }
}
