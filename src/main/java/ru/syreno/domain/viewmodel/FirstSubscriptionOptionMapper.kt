/*
 * Picks the first subscription option from a list; first() throws NoSuchElementException when the
 * list is empty.
 */
package ru.syreno.domain.viewmodel

import ru.syreno.data.model.subscription.SubscriptionOption

object FirstSubscriptionOptionMapper : (List<SubscriptionOption>) -> SubscriptionOption {
    override fun invoke(subscriptionOptions: List<SubscriptionOption>): SubscriptionOption {
        return subscriptionOptions.first()
    }
}
