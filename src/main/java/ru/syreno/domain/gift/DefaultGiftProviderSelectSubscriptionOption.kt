/*
 * Picks the first option whose subscription equals the captured string. An empty list or no match
 * gives null, and a null string matches only options whose subscription is null.
 */
package ru.syreno.domain.gift

import ru.syreno.data.model.subscription.SubscriptionOption

class DefaultGiftProviderSelectSubscriptionOption(
    private val subscription: String?
) : (List<SubscriptionOption>) -> SubscriptionOption? {

    override fun invoke(subscriptionOptions: List<SubscriptionOption>): SubscriptionOption? {
        return subscriptionOptions.firstOrNull { sub -> subscription == sub.subscription }
    }
}
