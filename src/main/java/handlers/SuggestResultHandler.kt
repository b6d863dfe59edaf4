package handlers

import io.reactivex.functions.Consumer
import ru.syreno.domain.viewmodel.BaseSuggestViewModel
import state.postContent
import suggest.SuggestModel

/**
 * Shows a fetched suggest: it becomes the last result and the content of the search state.
 */
class SuggestResultHandler(private val model: BaseSuggestViewModel) : Consumer<Pair<String, SuggestModel>> {
    override fun accept(result: Pair<String, SuggestModel>) {
        synchronized(model.lock) {
            model.lastResult = result
            model.searchResult.postContent(result)
        }
    }
}
