package ru.syreno.tv.presentation.sport

import kotlin.jvm.internal.FunctionReferenceImpl
import app.sport3.AnnounceSlot as SportAnnouncesRow
import sport.snippet.AnnounceSnippetPresenter as SportAnnounceSnippetPresenter

// Bound reference to BaseSportCollectionsFragment.createAnnouncePresenter.
class `BaseSportCollectionsFragment$prepareAnnouncesRow$2`(receiver: Any?) : FunctionReferenceImpl(1, receiver, BaseSportCollectionsFragment::class.java, "createAnnouncePresenter", "createAnnouncePresenter(Lru/syreno/tv/presentation/sport/adapter/SportAnnouncesRow;)Lru/syreno/tv/presentation/sport/view/snippet/SportAnnounceSnippetPresenter;", 0),
    (SportAnnouncesRow) -> SportAnnounceSnippetPresenter<*> {
    override fun invoke(row: SportAnnouncesRow): SportAnnounceSnippetPresenter<*> {
        val fragment = this.receiver as BaseSportCollectionsFragment<Any>
        // Each call binds new callbacks to this fragment and this row, so events report the row
        // they came from.
        val onClick = AnnounceClickHandler(fragment, row)
        val onFocus = AnnounceFocusHandler(fragment, row)
        // The third argument is one shared instance for every row. Swapping the last two arguments
        // would swap the click and focus handlers.
        return SportAnnounceSnippetPresenter(AnnounceSnippetFactory.instance::invoke, onFocus, onClick)
    }
}
