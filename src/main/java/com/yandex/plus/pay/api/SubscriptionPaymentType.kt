/*
 * Whether a subscription payment starts it or renews it; type holds the string form.
 */
package com.yandex.plus.pay.api

enum class SubscriptionPaymentType(val type: String) {
    START("start"),
    RENEWAL("renewal"),
    UNKNOWN("unknown")
}
