/*
 * Accepts an episode only when isEpisodeAvailable, which checks isSelected(), holds and its own
 * isAvailable() is false; the season is ignored.
 */
package ru.syreno.domain.utils

import app.content.model.NumberedItem
import app.content.model.NumberedItems

object SeasonEpisodeToPlayPredicate : (NumberedItems<NumberedItem>, NumberedItem) -> Boolean {
    override fun invoke(season: NumberedItems<NumberedItem>, episode: NumberedItem): Boolean {
        return isEpisodeAvailable(episode) && !episode.isAvailable()
    }
}
