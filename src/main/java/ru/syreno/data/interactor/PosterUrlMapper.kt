package ru.syreno.data.interactor

import app.config.SubscriptionPoster

/**
 * Интерактор преобразования постера подписки в URL фонового изображения.
 */
internal object PosterUrlMapper : (SubscriptionPoster) -> String? {
    /**
     * Null and blank URLs such as "  " both map to null.
     */
    override fun invoke(poster: SubscriptionPoster) =
            poster.posterUrl?.takeUnless(String::isBlank)
}
