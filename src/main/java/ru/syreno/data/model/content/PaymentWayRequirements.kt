package ru.syreno.data.model.content

import app.adapter.RuntimeFieldAnnotation
import g6.b_2

enum class PaymentWayRequirements {
    @b_2("BUNDLE")
    BUNDLE,
    /**
     * UNKNOWN is the only constant without a string name attached.
     */
    @RuntimeFieldAnnotation
    UNKNOWN
}
