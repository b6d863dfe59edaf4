/*
 * Accepts an episode when isEpisodeAvailable holds for it, ignoring the season, so it can serve as
 * a findEpisode predicate.
 */
package ru.syreno.domain.utils

import app.content.model.NumberedItem
import app.content.model.NumberedItems

object SeasonEpisodeAvailablePredicate : (NumberedItems<NumberedItem>, NumberedItem) -> Boolean {
    override fun invoke(season: NumberedItems<NumberedItem>, episode: NumberedItem): Boolean {
        return isEpisodeAvailable(episode)
    }
}
