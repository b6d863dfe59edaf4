/*
 * Enumerates the external rating sources, each bound through Gson's SerializedName to its JSON
 * name; UNKNOWN alone has no JSON name.
 */
package ru.syreno.data.model.ratings

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName as b_2

enum class ExtRatingType {
    @b_2("kinopoisk")
    KINOPOISK,

    @b_2("imdb")
    IMDB,

    @b_2("myshows")
    MY_SHOWS,

    @RuntimeFieldAnnotation
    UNKNOWN
}
