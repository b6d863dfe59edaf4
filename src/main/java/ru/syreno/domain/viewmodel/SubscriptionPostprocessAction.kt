/*
 * Wraps a postprocessor and a subscription as a no-argument action that, when invoked, passes the
 * subscription to the postprocessor.
 */
package ru.syreno.domain.viewmodel

import film.playback.ItemMapper

import user.Subscription2
import user.UserSubscriptionDetails

private class SubscriptionPostprocessAction(
    private val postprocessor: ItemMapper<Subscription2>,
    private val userSubscription: UserSubscriptionDetails
) : () -> Unit {
    override fun invoke() {
        postprocessor(userSubscription)
    }
}
