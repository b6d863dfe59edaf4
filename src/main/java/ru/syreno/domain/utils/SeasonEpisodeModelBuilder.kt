/*
 * Wraps the whole season list, the matched season and its episode into a SeasonEpisodeModel,
 * fitting the convert step of findEpisode.
 */
package ru.syreno.domain.utils

import ru.syreno.data.model.content.Episode
import ru.syreno.data.model.content.Season
import ru.syreno.domain.model.SeasonEpisodeModel

object SeasonEpisodeModelBuilder : (List<Season>, Season, Episode) -> SeasonEpisodeModel {
    override fun invoke(seasons: List<Season>, season: Season, episode: Episode): SeasonEpisodeModel {
        return SeasonEpisodeModel(seasons, season, episode)
    }
}
