package ru.syreno.data.model.content

import app.adapter.RuntimeFieldAnnotation
import g6.b_2

/**
 * PromotionReason parcels this via writeSerializable; UNKNOWN alone has no string name.
 */
enum class PromotionPaymentSystem {
    @b_2("MASTERCARD")
    MASTERCARD,
    @b_2("ANY")
    ANY,
    @RuntimeFieldAnnotation
    UNKNOWN
}
