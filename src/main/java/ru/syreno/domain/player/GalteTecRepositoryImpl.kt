/*
 * Adapts a per-content watch-params repository to two suppliers: reads build WatchParams from the
 * fetched audio and subtitle languages, and writes forward the same languages under the content
 * id. Each call wraps its work in a Future.
 */
package ru.syreno.domain.player

import purchase.ContentPurchaseSender
import purchase.FilmDetailsSupplier
import ru.yandex.video.ott.data.dto.WatchParams
import ru.yandex.video.ott.data.repository.WatchParamsRepository
import ru.yandex.video.player.utils.future
import java.util.concurrent.Future

class GalteTecRepositoryImpl(
    private val galteTecSource: FilmDetailsSupplier,
    private val languageStorage: ContentPurchaseSender
) : WatchParamsRepository {

    override fun getGalteTec(contentId: String): Future<WatchParams?> {
        return future {
            // When the supplier returns null for this id, the Future yields null instead of
            // WatchParams.
            galteTecSource.invoke(contentId)?.let {
                WatchParams(contentId, it.audioLanguage, it.subtitleLanguage)
            }
        }
    }

    override fun sendGalteTec(galteTec: WatchParams): Future<*> {
        // Without a contentId nothing is sent, and the caller still gets a Future whose body does
        // no work.
        return galteTec.contentId?.let { contentId ->
            future {
                languageStorage.sendContentRequest(
                    contentId,
                    galteTec.audioLanguage,
                    galteTec.subtitleLanguage
                )
            }
        } ?: future { }
    }
}
