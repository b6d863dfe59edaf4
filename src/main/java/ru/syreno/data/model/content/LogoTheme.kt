/*
 * Gson maps the JSON strings DARK and LIGHT onto the matching constants.
 */
package ru.syreno.data.model.content

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName as b_2

enum class LogoTheme {
    @b_2("DARK")
    DARK,
    @b_2("LIGHT")
    LIGHT,
    @RuntimeFieldAnnotation
    UNKNOWN
}
