/*
 * Filters subscription posters, keeping those whose contentId differs from the film id in the
 * pair.
 */
package ru.syreno.data.interactor

import app.config.SubscriptionPoster

/**
 * Интерактор фильтрации постера по идентификатору фильма.
 */
internal class FilmPosterFilter(private val filmPoster: Pair<String, String>?) :
        (SubscriptionPoster) -> Boolean {
    /**
     * With a null pair, only posters whose contentId is null are rejected.
     */
    override fun invoke(poster: SubscriptionPoster) =
            poster.contentId != filmPoster?.second
}
