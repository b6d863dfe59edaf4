/*
 * Gson reads the string KINOPOISK_TVAPP into its constant; UNKNOWN carries RuntimeFieldAnnotation
 * instead of a serialized name.
 */
package ru.syreno.data.exp

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName

enum class ExpHandler {
    @SerializedName("KINOPOISK_TVAPP")
    KINOPOISK_TVAPP,

    @RuntimeFieldAnnotation
    UNKNOWN,
}
