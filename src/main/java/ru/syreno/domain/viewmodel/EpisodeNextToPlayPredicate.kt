/*
 * Treats an episode as next to play only when isEpisodeAvailable accepts it; the season argument
 * plays no part.
 */
package ru.syreno.domain.viewmodel

import ru.syreno.data.model.content.Episode
import ru.syreno.data.model.content.Season
import ru.syreno.domain.utils.isEpisodeAvailable

object EpisodeNextToPlayPredicate : (Season, Episode) -> Boolean {
    override fun invoke(season: Season, episode: Episode): Boolean = isEpisodeAvailable(episode)
}
