package ru.syreno.tv.presentation.sport

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.syreno.tv.presentation.sport.adapter.SportAnnouncesRow
import ru.syreno.tv.presentation.sport.view.snippet.SportAnnounceSnippetPresenter

// Bound reference to BaseSportCollectionsFragment.createAnnouncePresenter.
class `BaseSportCollectionsFragment$prepareAnnouncesRow$2`(receiver: Any?) : FunctionReferenceImpl(1, receiver, BaseSportCollectionsFragment::class.java, "createAnnouncePresenter", "createAnnouncePresenter(Lru/syreno/tv/presentation/sport/adapter/SportAnnouncesRow;)Lru/syreno/tv/presentation/sport/view/snippet/SportAnnounceSnippetPresenter;", 0),
    (SportAnnouncesRow) -> SportAnnounceSnippetPresenter<*> {
    override fun invoke(row: SportAnnouncesRow): SportAnnounceSnippetPresenter<*> {
        val fragment = this.receiver as BaseSportCollectionsFragment
        // Each call binds new callbacks to this fragment and this row, so events report the row
        // they came from.
        val onClick = `BaseSportCollectionsFragment$createAnnouncePresenter$1`(fragment, row)
        val onFocus = `BaseSportCollectionsFragment$createAnnouncePresenter$2`(fragment, row)
        // The third argument is one shared instance for every row. Swapping the last two arguments
        // would swap the click and focus handlers.
        return SportAnnounceSnippetPresenter(`BaseSportCollectionsFragment$createAnnouncePresenter$3`.INSTANCE, onClick, onFocus)
    }
}
