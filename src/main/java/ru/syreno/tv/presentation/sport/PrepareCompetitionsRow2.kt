package ru.syreno.tv.presentation.sport

import kotlin.jvm.internal.FunctionReferenceImpl
import app.sport3.CompetitionSlot as SportCompetitionsRow
import sport.snippet.CompetitionSnippetPresenter as SportCompetitionSnippetPresenter

// Bound reference to BaseSportCollectionsFragment.createCompetitionPresenter.
class `BaseSportCollectionsFragment$prepareCompetitionsRow$2`(receiver: Any?) : FunctionReferenceImpl(1, receiver, BaseSportCollectionsFragment::class.java, "createCompetitionPresenter", "createCompetitionPresenter(Lru/syreno/tv/presentation/sport/adapter/SportCompetitionsRow;)Lru/syreno/tv/presentation/sport/view/snippet/SportCompetitionSnippetPresenter;", 0),
    (SportCompetitionsRow) -> SportCompetitionSnippetPresenter<*> {
    override fun invoke(row: SportCompetitionsRow): SportCompetitionSnippetPresenter<*> {
        val fragment = this.receiver as BaseSportCollectionsFragment<Any>
        // Each call binds new callbacks to this fragment and this row, so events report the row
        // they came from.
        val onClick = CompetitionClickHandler(fragment, row)
        val onFocus = CompetitionFocusHandler(fragment, row)
        // The third argument is one shared instance for every row. Swapping the last two arguments
        // would swap the click and focus handlers.
        return SportCompetitionSnippetPresenter(CompetitionSnippetFactory.instance::invoke, onFocus, onClick)
    }
}
