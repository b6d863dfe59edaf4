/*
 * Lists the subscription badges that bindPurchase can show, one layout each.
 */
package ru.syreno.tv.hd.presentation.base.view.snippet

internal enum class SubscriptionLabelType {
    PLUS, SUPER, PREMIUM
}
