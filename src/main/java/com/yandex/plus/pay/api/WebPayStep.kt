/*
 * The stage of a web payment: the page is still loading, or it shows the payment.
 */
package com.yandex.plus.pay.api

enum class WebPayStep {
    LOADING,
    PAYMENT
}
