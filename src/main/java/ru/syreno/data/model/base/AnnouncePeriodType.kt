/*
 * Enum of announcement period phases that Gson maps from wire strings; UNKNOWN carries
 * RuntimeFieldAnnotation instead of a wire name.
 */
package ru.syreno.data.model.base

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName as b_2

enum class AnnouncePeriodType {
    @b_2("INTRO") INTRO,
    @b_2("PRE_ORDER") PRE_ORDER,
    @b_2("MAIN") MAIN,
    @b_2("WATCH") WATCH,
    @b_2("POST") POST,
    @RuntimeFieldAnnotation UNKNOWN
}
