package callbacks

import app.state2.postError
import io.reactivex.functions.Consumer
import ru.syreno.domain.viewmodel.BaseSuggestViewModel

/**
 * A failed suggest request becomes the error of the search state.
 */
class SuggestErrorHandler(private val model: BaseSuggestViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        model.searchResult.postError(error)
    }
}
