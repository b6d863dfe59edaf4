/*
 * Enum of release-time promises for an announcement, each matched to an identical wire string;
 * UNKNOWN has no SerializedName, only RuntimeFieldAnnotation.
 */
package ru.syreno.data.model.base

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName as b_2

enum class AnnouncePromise {
    @b_2("SOON")
    SOON,
    @b_2("THIS_SUMMER")
    THIS_SUMMER,
    @b_2("THIS_AUTUMN")
    THIS_AUTUMN,
    @b_2("THIS_WINTER")
    THIS_WINTER,
    @b_2("THIS_SPRING")
    THIS_SPRING,
    @RuntimeFieldAnnotation UNKNOWN;
}
