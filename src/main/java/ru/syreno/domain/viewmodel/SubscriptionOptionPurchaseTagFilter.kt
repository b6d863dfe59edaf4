/*
 * Predicate that keeps only subscription options whose purchase tag is not null.
 */
package ru.syreno.domain.viewmodel

import ru.syreno.data.model.subscription.SubscriptionOption

object SubscriptionOptionPurchaseTagFilter : (SubscriptionOption) -> Boolean {
    override fun invoke(option: SubscriptionOption) = option.subscriptionPurchaseTag != null
}
