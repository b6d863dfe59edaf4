/*
 * Maps the Gson names MOVIE and TV_SERIES onto the two film kinds.
 */
package ru.syreno.data.model.film

import com.google.gson.annotations.SerializedName as b_2

enum class FilmType {
    @b_2("MOVIE")
    MOVIE,
    @b_2("TV_SERIES")
    TV_SERIES,
}
