/*
 * Lists kinds of skippable segment, which Gson maps from lowercase JSON names; UNKNOWN has no
 * serialized name.
 */
package ru.syreno.data.model.content

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName as b_2

enum class ContentSkipType {

    @b_2("recap")
    RECAP,

    @b_2("intro")
    INTRO,

    @b_2("credits")
    CREDITS,

    @RuntimeFieldAnnotation
    UNKNOWN
}
