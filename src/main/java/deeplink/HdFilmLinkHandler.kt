/*
 * Rewrites http and https links on one host into URIs built by buildKpatvUri and delegates them to
 * another handler. A path such as /film/<id> becomes a "seasons" link when a numeric season query
 * is present, and a "film" link otherwise. A copy of the intent carrying the new data goes to
 * seasonsHandler or filmHandler, and that handler's result is returned. UTM tags from the incoming
 * URI are appended to the rebuilt one. Each rejection reports a reason to stat and fallback and
 * returns false.
 */
package deeplink

import app.analytics.DeepLinkAnalytics
import android.content.Intent
import android.net.Uri
import app.utils2.AppHelpers
import links.appendUtms
import links.buildKpatvUri
import app.android.res.Navigator
import ru.syreno.domain.stat.DeepLinkStat

class HdFilmLinkHandler(
    private val filmHandler: FilmDeepLinkHandler,
    private val seasonsHandler: SeasonsDeepLinkHandler,
    private val stat: DeepLinkStat,
    private val fallback: DeepLinkAnalytics,
) : BaseDeepLinkHandler() {

    override fun getSchemes(): Collection<SchemeAndAuthority> {
        return SUPPORTED_SCHEMES
    }

    override fun handleUri(
        navigator: Navigator,
        isNewTask: Boolean,
        requestCode: Int,
        deepLink: Intent,
        uri: Uri,
        callback: DeepLinkCallback?,
    ): Boolean {
        val handled = uri.pathSegments?.let { segments ->
            if (segments.getOrNull(0) != "film") {
                stat.trackHdKinopoiskWithReason(uri, "Path segment \"film\" is not found")
                fallback.trackError(uri)
                false
            } else {
                // An empty or absent second segment counts as missing. For example, /film/ gives
                // segments ["film"], so filmId is null.
                val filmId = segments.getOrNull(1)?.takeIf { it.isNotEmpty() }

                if (filmId == null) {
                    stat.trackHdKinopoiskWithReason(uri, "Path segment with filmId is not found")
                    fallback.trackError(uri)
                    false
                } else {
                    // A non-numeric season such as season=abc gives null, so the link takes the
                    // film branch. action is used only in the film branch.
                    val season = uri.getQueryParameter("season")?.toIntOrNull()
                    val action = uri.getQueryParameter("action")

                    if (season != null) {
                        // episode is read only when season parsed, and a non-numeric episode is
                        // dropped without a report.
                        val episode = uri.getQueryParameter("episode")?.toIntOrNull()

                        // Intent(deepLink) copies the incoming intent, so its extras and flags are
                        // kept and only the data changes. For example,
                        // /film/123?season=2&episode=5 yields filmId=123, seasonNumber=2,
                        // episodeNumber=5 plus UTMs.
                        Intent(deepLink).setData(
                            buildKpatvUri("seasons")
                                .appendQueryParameter("filmId", filmId)
                                .appendQueryParameter("seasonNumber", season.toString())
                                .apply {
                                    if (episode != null) {
                                        appendQueryParameter("episodeNumber", episode.toString())
                                    }
                                }
                                .appendUtms(*AppHelpers.parseUtmTags(uri).toTypedArray())
                                .build()
                        ).let { data ->
                            seasonsHandler.handle(navigator, isNewTask, requestCode, data, callback)
                        }
                    } else {
                        Intent(deepLink).setData(
                            buildKpatvUri("film")
                                .appendQueryParameter("filmId", filmId)
                                .apply {
                                    // The action value is passed through unchecked.
                                    if (action != null) {
                                        appendQueryParameter("action", action)
                                    }
                                }
                                .appendUtms(*AppHelpers.parseUtmTags(uri).toTypedArray())
                                .build()
                        ).let { data ->
                            filmHandler.handle(navigator, isNewTask, requestCode, data, callback)
                        }
                    }
                }
            }
        }

        // Reached only when pathSegments yields null, because every inner branch produces a
        // Boolean.
        if (handled == null) {
            stat.trackHdKinopoiskWithReason(uri, "Path  is not found")
            fallback.trackError(uri)
        }

        return handled ?: false
    }

    companion object {
        /**
         * The router registers the same host once per scheme, as two separate keys.
         */
        private val SUPPORTED_SCHEMES = listOf(
            SchemeAndAuthority("http", "hd.syreno.ru"),
            SchemeAndAuthority("https", "hd.syreno.ru")
        )
    }
}
