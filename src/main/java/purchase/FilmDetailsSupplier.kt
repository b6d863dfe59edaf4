package purchase

import api.RetrofitProvider
import app.galtetec.GalteTecModel

/**
 * Loads the watch params saved for a film (its audio and subtitle languages), on the calling
 * thread; null when none are saved.
 */
class FilmDetailsSupplier(
    private val apiProvider: RetrofitProvider,
    private val apiVer: Int
) : (String) -> GalteTecModel? {
    override fun invoke(filmId: String): GalteTecModel? =
        apiProvider.apiService.getGalteTec(apiVer, filmId).execute().body()
}
