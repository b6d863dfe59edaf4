/*
 * Lists the rating sources Gson maps from JSON names. UNKNOWN uses RuntimeFieldAnnotation instead
 * of a JSON name.
 */
package ru.syreno.data.model.content

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName as b_2

/**
 * Тип рейтинга
 */
enum class FilmRatingType {
    @b_2("KINOPOISK")
    KINOPOISK,

    // IMDb
    @b_2("IMDB")
    IMDB,

    @RuntimeFieldAnnotation
    UNKNOWN
}
