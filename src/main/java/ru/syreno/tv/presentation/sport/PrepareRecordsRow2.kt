package ru.syreno.tv.presentation.sport

import kotlin.jvm.internal.FunctionReferenceImpl
import app.sport3.RecordSlot as SportRecordsRow
import sport.snippet.SportRecordPresenter as SportRecordSnippetPresenter

// Bound reference to BaseSportCollectionsFragment.createRecordPresenter.
class `BaseSportCollectionsFragment$prepareRecordsRow$2`(receiver: Any?) : FunctionReferenceImpl(1, receiver, BaseSportCollectionsFragment::class.java, "createRecordPresenter", "createRecordPresenter(Lru/syreno/tv/presentation/sport/adapter/SportRecordsRow;)Lru/syreno/tv/presentation/sport/view/snippet/SportRecordSnippetPresenter;", 0),
    (SportRecordsRow) -> SportRecordSnippetPresenter<*> {
    override fun invoke(row: SportRecordsRow): SportRecordSnippetPresenter<*> {
        val fragment = this.receiver as BaseSportCollectionsFragment<Any>
        // Each call binds new callbacks to this fragment and this row, so events report the row
        // they came from.
        val onClick = RecordClickHandler(fragment, row)
        val onFocus = RecordFocusHandler(fragment, row)
        // The third argument is one shared instance for every row. Swapping the last two arguments
        // would swap the click and focus handlers.
        return SportRecordSnippetPresenter(RecordSnippetFactory, onFocus, onClick)
    }
}
