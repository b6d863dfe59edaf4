/*
 * Reports deep-link navigation to an EventReporter as analytics events. Each public track method
 * picks a Destination and its own key-value pairs, then hands them to one of two shared builders.
 * trackDestination sends an "A:DeepLink" event and drops null-valued pairs.
 * trackDestinationWithReason sends an "E:DeepLink" event with the raw URI and a reason. Both
 * attach the URI's UTM tags under "utms" through the private utmPairs extension, and the class
 * keeps no state beyond the reporter.
 */
package ru.syreno.domain.stat

import android.net.Uri
import java.lang.Integer.toString as integerToString
import app.reporting.EventReporter
import app.utils2.AppHelpers
import ru.syreno.domain.presentation.PageType

class DeepLinkStat(
    val tracker: EventReporter,
) {
    fun trackLaunch(uri: Uri) {
        trackDestination(Destination.LAUNCH, uri)
    }

    fun trackHome(type: PageType, uri: Uri) {
        // The page type is sent as its enum name string.
        trackDestination(Destination.HOME, uri, "page_type" to type.name)
    }

    fun trackHomeWithReason(uri: Uri, reason: String) {
        trackDestinationWithReason(Destination.HOME, uri, reason)
    }

    fun trackFilm(filmId: String?, uri: Uri) {
        trackDestination(Destination.FILM, uri, "film_id" to filmId)
    }

    fun trackFilmWithReason(uri: Uri, reason: String?) {
        trackDestinationWithReason(Destination.FILM, uri, reason)
    }

    fun trackEpisode(filmId: String?, seasonNum: Int?, episodeNum: Int?, episodeId: String?, uri: Uri) {
        // Season and episode numbers are turned into strings with a safe call, so a null number
        // stays null and trackDestination drops its pair. For example, seasonNum = 3 is sent as
        // "3".
        trackDestination(
            Destination.EPISODE,
            uri,
            "film_id" to filmId,
            "season_num" to seasonNum?.toString(),
            "episode_num" to episodeNum?.toString(),
            "episode_id" to episodeId,
        )
    }

    fun trackEpisodeWithReason(uri: Uri, reason: String?) {
        trackDestinationWithReason(Destination.EPISODE, uri, reason)
    }

    fun trackPerson(personId: Int, filmId: String?, uri: Uri) {
        // personId is a non-null Int, so person_id is always present, while film_id is dropped
        // when null.
        trackDestination(
            Destination.PERSON,
            uri,
            "person_id" to integerToString(personId),
            "film_id" to filmId,
        )
    }

    fun trackPersonWithReason(uri: Uri, reason: String) {
        trackDestinationWithReason(Destination.PERSON, uri, reason)
    }

    fun trackSelection(selectionId: String?, uri: Uri) {
        trackDestination(Destination.SELECTION, uri, "selection_id" to selectionId)
    }

    fun trackSelectionWithReason(uri: Uri, reason: String?) {
        trackDestinationWithReason(Destination.SELECTION, uri, reason)
    }

    fun trackSelectionWindow(selectionWindowId: String?, uri: Uri) {
        trackDestination(Destination.SELECTION_WINDOW, uri, "selection_window_id" to selectionWindowId)
    }

    fun trackSelectionWindowWithReason(uri: Uri, reason: String?) {
        trackDestinationWithReason(Destination.SELECTION_WINDOW, uri, reason)
    }

    fun trackMusicOwner(owner: String?, kind: String?, play: String?, uri: Uri) {
        // All music methods share the MUSIC_PLAYER destination, so their events differ only in
        // which keys survive the null filter. For example, trackMusicPlay(null, uri) sends just
        // destination and utms.
        trackDestination(Destination.MUSIC_PLAYER, uri, "owner" to owner, "kind" to kind, "play" to play)
    }

    fun trackMusicTrack(trackId: String?, play: String?, uri: Uri) {
        trackDestination(Destination.MUSIC_PLAYER, uri, "track_id" to trackId, "play" to play)
    }

    fun trackMusicAlbum(albumId: String?, play: String?, uri: Uri) {
        trackDestination(Destination.MUSIC_PLAYER, uri, "album_id" to albumId, "play" to play)
    }

    fun trackMusicArtist(artistId: String?, play: String?, uri: Uri) {
        trackDestination(Destination.MUSIC_PLAYER, uri, "artist_id" to artistId, "play" to play)
    }

    fun trackMusicTag(type: String?, tag: String?, play: String?, uri: Uri) {
        trackDestination(Destination.MUSIC_PLAYER, uri, "type" to type, "tag" to tag, "play" to play)
    }

    fun trackMusicPlay(play: String?, uri: Uri) {
        trackDestination(Destination.MUSIC_PLAYER, uri, "play" to play)
    }

    fun trackHdKinopoiskWithReason(uri: Uri, reason: String?) {
        trackDestinationWithReason(Destination.HD_KINOPOISK_RU, uri, reason)
    }

    fun trackSportTeam(teamId: String?, uri: Uri) {
        trackDestination(Destination.SPORT_TEAM, uri, "team_id" to teamId)
    }

    fun trackSportTeamWithReason(uri: Uri, reason: String?) {
        trackDestinationWithReason(Destination.SPORT_TEAM, uri, reason)
    }

    fun trackSportCompetition(competitionId: String?, uri: Uri) {
        trackDestination(Destination.SPORT_COMPETITION, uri, "competition_id" to competitionId)
    }

    fun trackSportCompetitionWithReason(uri: Uri, reason: String?) {
        trackDestinationWithReason(Destination.SPORT_COMPETITION, uri, reason)
    }

    fun trackTvChannel(channelId: String, uri: Uri) {
        trackDestination(Destination.TV_CHANNEL, uri, "tv_channel" to channelId)
    }

    fun trackTv(uri: Uri) {
        trackDestination(Destination.TV, uri, "page_type" to PageType.TV)
    }

    // Parameters with null values are not reported.
    fun trackDestination(destination: Destination, uri: Uri, vararg pairs: Pair<String, Any?>) {
        // Pairs are added in a fixed order: destination first, then the caller's pairs, then utms.
        // The filter checks only for null, and utms is a list that is never null, so it is sent
        // even when the URI has no UTM tags. For example, trackFilm(null, uri) leaves only
        // destination and utms.
        val params = mutableListOf<Pair<String, Any?>>()
        params += "destination" to destination.tag
        params += pairs.toList()
        params += "utms" to uri.utmPairs()
        tracker.reportEventWithPairs("A:DeepLink", *params.filter { it.second != null }.toTypedArray())
    }

    fun trackDestinationWithReason(destination: Destination, uri: Uri, reason: String?) {
        // Unlike trackDestination, no pairs are filtered here, so a null reason is passed to the
        // reporter as is, next to the full URI string.
        tracker.reportEventWithPairs(
            "E:DeepLink",
            "destination" to destination.tag,
            "uri" to uri.toString(),
            "utms" to uri.utmPairs(),
            "reason" to reason,
        )
    }

    /**
     * The result has one pair of tag key and value for each tag returned by
     * AppHelpers.parseUtmTags, in its order.
     */
    private fun Uri.utmPairs() = AppHelpers.parseUtmTags(this).map { it.tag.getKey() to it.value }

    /**
     * Each tag is the string sent as the destination value in both kinds of event.
     */
    enum class Destination(val tag: String) {
        LAUNCH("launch"),
        HOME("home"),
        SELECTION_WINDOW("selection_window"),
        SELECTION("selection"),
        HD_KINOPOISK_RU("hd_kinopoisk_ru"),
        FILM("film"),
        EPISODE("episode"),
        PERSON("person"),
        SPORT_COMPETITION("sport_competition"),
        SPORT_TEAM("sport_team"),
        MUSIC_PLAYER("music_player"),
        TV("tv"),
        TV_CHANNEL("tv_channel")
    }
}
