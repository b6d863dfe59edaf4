package purchase

import api.RetrofitProvider
import app.error.ErrorAdapter
import app.error.ErrorProcessor
import app.galtetec.GalteTecModel
import app.util2.handleErrorResponse

/**
 * Loads the watch params saved for a film (its audio and subtitle languages), on the calling
 * thread; null when none are saved. A failed request goes to apiProcessor and also yields null.
 */
class FilmDetailsSupplier(
    private val apiProvider: RetrofitProvider,
    private val apiVer: Int,
    private val apiProcessor: ErrorProcessor,
    private val errorAdapter: ErrorAdapter
) : (String) -> GalteTecModel? {
    override fun invoke(filmId: String): GalteTecModel? =
        try {
            apiProvider.apiService.getGalteTec(apiVer, filmId).execute().handleErrorResponse(apiProcessor).body()
        } catch (e: Exception) {
            apiProcessor.process(errorAdapter.toError(e))
            null
        }
}
