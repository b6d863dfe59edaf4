/*
 * Lists the kinds of wallet description block; Gson maps TITLE, TEXT and MASTERCARD to identical
 * JSON strings.
 */
package ru.syreno.data.model.config

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName as b_2

enum class WalletDescriptionBlockType {
    @b_2("TITLE")
    TITLE,

    @b_2("TEXT")
    TEXT,

    @b_2("MASTERCARD")
    MASTERCARD,

    @RuntimeFieldAnnotation
    UNKNOWN
}
