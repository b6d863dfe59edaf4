/*
 * Episode availability predicate over a season and an episode; the season argument is ignored and
 * only the episode is checked.
 */
package ru.syreno.domain.viewmodel

import ru.syreno.data.model.content.Episode
import ru.syreno.data.model.content.Season
import ru.syreno.domain.utils.isEpisodeAvailable

object EpisodeAvailability : (Season, Episode) -> Boolean {

    override fun invoke(season: Season, episode: Episode): Boolean = isEpisodeAvailable(episode)
}
