/*
 * Gson maps the JSON codes S, M and L onto the first three constants.
 */
package ru.syreno.data.model.content

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName as b_2

enum class LogoFormFactor {
    @b_2("S")
    SMALL,
    @b_2("M")
    MEDIUM,
    @b_2("L")
    LARGE,
    @RuntimeFieldAnnotation
    UNKNOWN
}
