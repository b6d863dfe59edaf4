/*
 * Names the screens a gift button leads to; UNKNOWN alone has no serialized name.
 */
package ru.syreno.data.model.gift

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName as b_2

enum class TargetScreen {
    @b_2("main")
    MAIN,
    @b_2("subscription_promocode")
    SUBSCRIPTION_PROMOCODE,
    @b_2("skip")
    SKIP,
    @RuntimeFieldAnnotation
    UNKNOWN,
}
