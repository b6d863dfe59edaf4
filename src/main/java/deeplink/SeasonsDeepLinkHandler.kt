/*
 * Handles kpatv seasons links, which the HD film handler also produces. filmId is required, and an
 * optional FragmentHostBase may then claim the link. Otherwise the code builds a list of
 * navigation arguments and opens either "PLAY_CONTENT" when action=play or the "SEASONS" page. On
 * success the season and episode values are read back from that list for the stat event. Only a
 * missing filmId is reported as an error.
 */
package deeplink

import app.analytics.DeepLinkAnalytics
import android.content.Intent
import android.net.Uri
import app.android.res.NavigationHelper
import app.android.res.Navigator
import ru.syreno.domain.evgen.DeepLinkDestination
import ru.syreno.domain.model.EpisodeId
import ru.syreno.domain.model.EpisodeNumber
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.FilmPathType
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FilmReferrerType
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.SeasonNumber
import ru.syreno.domain.model.playerdata.FilmPlayerData
import ru.syreno.domain.model.playerdata.PreviousDestination
import ru.syreno.domain.stat.DeepLinkStat

class SeasonsDeepLinkHandler(
    private val stat: DeepLinkStat,
    private val fallback: DeepLinkAnalytics,
    customHandler: FragmentHostBase?,
) : BaseDeepLinkHandler() {

    // The handler given to the constructor; it may be null
    private val customHandler: FragmentHostBase? = customHandler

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
        val filmId = uri.getQueryParameter("filmId")

        if (filmId == null) {
            stat.trackEpisodeWithReason(uri, "Param \"filmId\" is not found")
            fallback.trackError(uri)
            return false
        }

        // The custom host is tried after the filmId check; when it returns true, no stat or
        // fallback event is sent.
        if (customHandler?.handle(uri, navigator, deepLink) == true) {
            return true
        }

        val params = mutableListOf<Any>()

        params.add(FilmId(filmId))

        // seasonNumber and episodeId are mutually exclusive here, since episodeId is read only
        // when seasonNumber is absent or non-numeric. For example, seasonNumber=2&episodeNumber=x
        // adds only SeasonNumber(2).
        val seasonNumber = uri.getQueryParameter("seasonNumber")?.toIntOrNull()
        if (seasonNumber != null) {
            params.add(SeasonNumber(seasonNumber))
            uri.getQueryParameter("episodeNumber")?.toIntOrNull()?.let { episodeNumber ->
                params.add(EpisodeNumber(episodeNumber))
            }
        } else {
            uri.getQueryParameter("episodeId")?.let { episodeId ->
                params.add(EpisodeId(episodeId))
            }
        }

        val target = uri.getQueryParameter("target")
        // The referrer is always added, and target may be null.
        params.add(FilmReferrer(FilmReferrerType.DEEPLINK, pathType = FilmPathType.TARGET, pathItemId = target))
        // The play path ignores params and reads episodeId straight from the URI.
        var handled = if (uri.getQueryParameter("action") == "play") {
            playEpisode(uri, navigator, isNewTask, requestCode, deepLink, filmId)
        } else {
            openSeasons(params, navigator, isNewTask, requestCode, deepLink)
        }

        // false comes only from playEpisode when episodeId is absent, and that case returns
        // without any stat or fallback event.
        if (!handled) {
            return false
        }

        // These values come from params, not from the URI. So
        // action=play&seasonNumber=1&episodeId=e plays e but reports seasonNum 1 and episodeId
        // null.
        stat.trackEpisode(
            filmId = filmId,
            seasonNum = params.filterIsInstance<SeasonNumber>().firstOrNull()?.seasonNumber,
            episodeNum = params.filterIsInstance<EpisodeNumber>().firstOrNull()?.episodeNumber,
            episodeId = params.filterIsInstance<EpisodeId>().firstOrNull()?.episodeId,
            uri = uri,
        )

        fallback.trackNavigated(DeepLinkDestination.EPISODE, uri)

        return true
    }

    private fun playEpisode(
        uri: Uri,
        navigator: Navigator,
        isNewTask: Boolean,
        requestCode: Int,
        intent: Intent,
        filmId: String
    ): Boolean {
        // Without episodeId, nothing is navigated.
        val episodeId = uri.getQueryParameter("episodeId") ?: return false

        NavigationHelper.navigate(
            navigator = navigator,
            page = "PLAY_CONTENT",
            isNewTask = isNewTask,
            requestCode = requestCode,
            intent = intent,
            args = *arrayOf<Any>(
                FilmPlayerData.Episode(FromBlock.LAUNCH_PAGE, filmId, null, episodeId),
                PreviousDestination.DEEPLINK_WITH_PLAY_ACTION
            )
        )

        return true
    }

    private fun openSeasons(
        params: List<Any>,
        navigator: Navigator,
        isNewTask: Boolean,
        requestCode: Int,
        intent: Intent
    ): Boolean {
        // Always reports success, because the navigation result is not checked.
        NavigationHelper.navigate(
            navigator = navigator,
            page = "SEASONS",
            isNewTask = isNewTask,
            requestCode = requestCode,
            intent = intent,
            args = *params.toTypedArray()
        )

        return true
    }

    companion object {
        /**
         * Only this single pair is claimed.
         */
        private val SUPPORTED_SCHEMES = listOf(
            SchemeAndAuthority("kpatv", "seasons")
        )
    }
}
