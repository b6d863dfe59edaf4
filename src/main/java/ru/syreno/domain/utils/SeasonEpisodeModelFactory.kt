/*
 * Builds a SeasonEpisodeModel from the season list, the matched season and episode, exactly as
 * SeasonEpisodeModelBuilder does, for findEpisode's convert step.
 */
package ru.syreno.domain.utils

import ru.syreno.data.model.content.Episode
import ru.syreno.data.model.content.Season
import ru.syreno.domain.model.SeasonEpisodeModel

object SeasonEpisodeModelFactory : (List<Season>, Season, Episode) -> SeasonEpisodeModel {
    override fun invoke(seasons: List<Season>, season: Season, episode: Episode): SeasonEpisodeModel {
        return SeasonEpisodeModel(seasons, season, episode)
    }
}
