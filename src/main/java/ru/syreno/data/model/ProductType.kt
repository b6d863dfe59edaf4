/*
 * Video quality product types read by Gson; FullHD also accepts the wire string "ALL".
 */
package ru.syreno.data.model

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName as b_2

enum class ProductType {
    /**
     * alternate applies only when reading JSON, so either "FullHD" or "ALL" gives FullHD, while
     * writing always emits "FullHD".
     */
    @b_2(
        value = "FullHD",
        alternate = ["ALL"]
    )
    FullHD,
    @b_2("HD") HD,
    @b_2("SD") SD,
    @RuntimeFieldAnnotation UNKNOWN;
}
