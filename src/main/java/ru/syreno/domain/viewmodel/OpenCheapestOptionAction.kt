/*
 * Finds the subscription option with the lowest priceDetails in a list and asks the view model's
 * navigator to start subscription payment for it, tagged with the sport block and sport purchase
 * page.
 */
package ru.syreno.domain.viewmodel

import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PurchasePage

class OpenCheapestOptionAction(
    val model: SportSubscriptionStubViewModel
) : (List<SubscriptionOption>) -> Unit {

    /* region (List<SubscriptionOption>) -> Unit */

    override fun invoke(subscriptionOptions: List<SubscriptionOption>) {
        // An empty list gives null, so nothing is opened, and a null navigator also skips
        // navigation. When prices tie, the first option with the lowest price wins.
        subscriptionOptions.minByOrNull { it.priceDetails }
            ?.let {
                model.navigator?.navigate(
                    "INIT_SUBSCRIPTION_PAYMENT",
                    args = *arrayOf(it, FromBlock.SPORT, PurchasePage.SPORT)
                )
            }
    }

    /* endregion */

}
