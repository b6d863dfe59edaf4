/*
 * Lists message kinds that Gson maps from their serialized names. UNKNOWN has no serialized name
 * and carries RuntimeFieldAnnotation instead.
 */
package ru.syreno.domain.model

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName

enum class PciDssMessageType {

    @SerializedName("card_type_changed")
    CARD_TYPE_CHANGED,

    @SerializedName("before_submit")
    BEFORE_SUBMIT,

    @RuntimeFieldAnnotation
    UNKNOWN,
}
