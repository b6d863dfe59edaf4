/*
 * Tells whether a purchase is for content or a subscription.
 */
package ru.syreno.domain.model

enum class PurchaseType {
    CONTENT,
    SUBSCRIPTION
}
