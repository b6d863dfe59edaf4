/*
 * Walks seasons and their episode lists to find one matching episode and turn it into a result.
 * findEpisode does the walk, forward or backward, and hands the first hit to a convert function.
 * The other helpers supply predicates and converters around it. updateEpisodeWatchedPosition
 * changes the found episode in place.
 */
package ru.syreno.domain.utils

import app.content.model.NumberedItem
import app.content.model.NumberedItems
import ru.syreno.data.model.content.Episode
import ru.syreno.data.model.content.Season
import ru.syreno.domain.model.SeasonEpisodeModel

fun findNextSeasonEpisodeToPlay(seasons: List<Season>, episodeId: String, fromStart: Boolean): SeasonEpisodeModel? {
    // Matches the first available episode met after the one with episodeId in search order
    var contentIdFound = false
    // Stateful and order dependent: matches is computed before the flag is set, so the episode
    // with episodeId never matches itself. Forward over ids a, b, c with episodeId b, b only sets
    // the flag and c is returned if available.
    val predicate = { _: Season, episode: Episode ->
        val matches = contentIdFound && isEpisodeAvailable(episode)
        contentIdFound = contentIdFound || episode.contentId == episodeId
        matches
    }
    return findEpisode(
        seasons,
        predicate,
        SeasonEpisodeModelFactory,
        fromStart
    )
}

// Searches seasons and their episodes from the start, or from the end when fromStart is false
fun <S : NumberedItems<E>, E : NumberedItem, R> findEpisode(
    seasons: List<S>,
    predicate: (S, E) -> Boolean,
    convert: (List<S>, S, E) -> R,
    fromStart: Boolean = true
): R? {
    if (fromStart) {
        for (season in seasons) {
            // firstOrNull stops at the first hit, so the stateful predicate sees only episodes up
            // to the match.
            season.items.firstOrNull { episode -> predicate(season, episode) }?.let { episode ->
                return convert(seasons, season, episode)
            }
        }
    } else {
        // Backward mode walks the seasons last to first, and lastOrNull scans each season's
        // episodes from the end.
        for (season in seasons.asReversed()) {
            season.items.lastOrNull { episode -> predicate(season, episode) }?.let { episode ->
                return convert(seasons, season, episode)
            }
        }
    }
    // Reached when nothing matches, including for an empty season list.
    return null
}

fun findSeasonEpisode(
    seasons: List<Season>,
    predicate: (Season, Episode) -> Boolean,
    fromStart: Boolean = true
): SeasonEpisodeModel? =
    findEpisode(seasons, predicate, SeasonEpisodeModelBuilder, fromStart)

fun <S : NumberedItems<E>, E : NumberedItem, R> findEpisodeById(
    seasons: List<S>,
    episodeId: String,
    convert: (List<S>, S, E) -> R
): R? =
    findEpisode(seasons, { _: S, episode: E -> episode.contentId == episodeId }, convert)

fun getSeasonEpisode(seasons: List<Season>, seasonNumber: Int, episodeNumber: Int): SeasonEpisodeModel? {
    return findEpisode(seasons, { season, episode ->
        season.number == seasonNumber && episode.number == episodeNumber
    }, SeasonEpisodeModelBuilder)
}

fun <E : NumberedItem> isEpisodeAvailable(episode: E): Boolean {
    return episode.isSelected()
}

fun updateEpisodeWatchedPosition(seasons: List<Season>, episodeId: String, currentPosition: Int) {
    // Explicit type arguments, since the identity converter alone does not fix the episode type.
    val episode = findEpisodeById<Season, Episode, Episode>(seasons, episodeId) { _, _, episode -> episode }
    if (episode != null) {
        episode.currentPosition = currentPosition
        // Percent, truncated: 1800 * 100 / 2700 = 66. A zero duration yields 0 or Int.MAX_VALUE,
        // as in Episode.updatePosition.
        episode.progress = ((currentPosition.toFloat() * 100) / episode.duration).toInt()
    }
}
