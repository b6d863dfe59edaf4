package purchase

import api.RetrofitProvider
import request.GalteTecRequest
import retrofit2.HttpException

/**
 * Saves the audio and subtitle languages chosen for a film, on the calling thread.
 */
class ContentPurchaseSender(
    private val apiProvider: RetrofitProvider,
    private val apiVer: Int
) {
    fun sendContentRequest(filmId: String, audioLanguage: String?, subtitleLanguage: String?) {
        val response = apiProvider.apiService
            .createGalteTec(apiVer, GalteTecRequest(filmId, audioLanguage, subtitleLanguage))
            .execute()
        if (!response.isSuccessful) throw HttpException(response)
    }
}
