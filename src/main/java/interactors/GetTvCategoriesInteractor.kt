package interactors

import app.tv.model.TvCategory
import io.reactivex.Observable

/**
 * Loads the channel categories.
 */
interface GetTvCategoriesInteractor {
    fun getCategories(): Observable<List<TvCategory>>
}
