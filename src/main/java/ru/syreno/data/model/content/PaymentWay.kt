/*
 * Gson maps the two JSON strings, each spelled like its constant, onto those constants.
 */
package ru.syreno.data.model.content

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName as b_2

enum class PaymentWay {
    @b_2("YANDEX_WALLET")
    YANDEX_WALLET,
    @b_2("MOVIEPASS")
    MOVIEPASS,
    @RuntimeFieldAnnotation
    UNKNOWN
}
