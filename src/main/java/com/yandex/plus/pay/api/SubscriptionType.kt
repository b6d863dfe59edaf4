/*
 * The kinds of subscription: auto-renewable, non-renewable and its remainder, operator, and
 * phonish.
 */
package com.yandex.plus.pay.api

enum class SubscriptionType {
    AUTO_RENEWABLE,
    NON_AUTO_RENEWABLE,
    NON_AUTO_RENEWABLE_REMAINDER,
    OPERATOR,
    PHONISH
}
