package purchase

import api.RetrofitProvider
import app.error.ErrorAdapter
import app.error.ErrorProcessor
import app.util2.handleErrorResponse
import request.GalteTecRequest

/**
 * Saves the audio and subtitle languages chosen for a film, on the calling thread. A failed
 * request goes to apiProcessor.
 */
class ContentPurchaseSender(
    private val apiProvider: RetrofitProvider,
    private val apiVer: Int,
    private val apiProcessor: ErrorProcessor,
    private val errorAdapter: ErrorAdapter
) {
    fun sendContentRequest(filmId: String, audioLanguage: String?, subtitleLanguage: String?) {
        try {
            apiProvider.apiService
                .createGalteTec(apiVer, GalteTecRequest(filmId, audioLanguage, subtitleLanguage))
                .execute()
                .handleErrorResponse(apiProcessor)
        } catch (e: Exception) {
            apiProcessor.process(errorAdapter.toError(e))
        }
    }
}
