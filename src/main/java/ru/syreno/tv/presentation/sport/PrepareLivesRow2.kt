package ru.syreno.tv.presentation.sport

import kotlin.jvm.internal.FunctionReferenceImpl
import app.sport3.EventSlot as SportLivesRow
import sport.snippet.LiveEventSnippetPresenter as SportLiveSnippetPresenter

// Bound reference to BaseSportCollectionsFragment.createLivePresenter.
class `BaseSportCollectionsFragment$prepareLivesRow$2`(receiver: Any?) : FunctionReferenceImpl(1, receiver, BaseSportCollectionsFragment::class.java, "createLivePresenter", "createLivePresenter(Lru/syreno/tv/presentation/sport/adapter/SportLivesRow;)Lru/syreno/tv/presentation/sport/view/snippet/SportLiveSnippetPresenter;", 0),
    (SportLivesRow) -> SportLiveSnippetPresenter<*> {
    override fun invoke(row: SportLivesRow): SportLiveSnippetPresenter<*> {
        val fragment = this.receiver as BaseSportCollectionsFragment<Any>
        // Each call binds new callbacks to this fragment and this row, so events report the row
        // they came from.
        val onClick = LiveClickHandler(fragment, row)
        val onFocus = LiveFocusHandler(fragment, row)
        // The third argument is one shared instance for every row. Swapping the last two arguments
        // would swap the click and focus handlers.
        return SportLiveSnippetPresenter(LiveSnippetFactory.instance::invoke, onFocus, onClick)
    }
}
