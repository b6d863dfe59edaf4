package ru.syreno.tv.presentation.sport

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.syreno.tv.presentation.sport.adapter.SportLivesRow
import ru.syreno.tv.presentation.sport.view.snippet.SportLiveSnippetPresenter

// Bound reference to BaseSportCollectionsFragment.createLivePresenter.
class `BaseSportCollectionsFragment$prepareLivesRow$2`(receiver: Any?) : FunctionReferenceImpl(1, receiver, BaseSportCollectionsFragment::class.java, "createLivePresenter", "createLivePresenter(Lru/syreno/tv/presentation/sport/adapter/SportLivesRow;)Lru/syreno/tv/presentation/sport/view/snippet/SportLiveSnippetPresenter;", 0),
    (SportLivesRow) -> SportLiveSnippetPresenter<*> {
    override fun invoke(row: SportLivesRow): SportLiveSnippetPresenter<*> {
        val fragment = this.receiver as BaseSportCollectionsFragment
        // Each call binds new callbacks to this fragment and this row, so events report the row
        // they came from.
        val onClick = `BaseSportCollectionsFragment$createLivePresenter$1`(fragment, row)
        val onFocus = `BaseSportCollectionsFragment$createLivePresenter$2`(fragment, row)
        // The third argument is one shared instance for every row. Swapping the last two arguments
        // would swap the click and focus handlers.
        return SportLiveSnippetPresenter(`BaseSportCollectionsFragment$createLivePresenter$3`.INSTANCE, onClick, onFocus)
    }
}
