package ru.syreno.data.interactor

import imageurl.toImageUrl

/**
 * Turns a poster address from the config into one the image loader takes.
 */
enum class MapPosterUrl : (String) -> String {
    PosterUrl {
        override fun invoke(poster: String): String = poster.toImageUrl() ?: poster
    }
}
