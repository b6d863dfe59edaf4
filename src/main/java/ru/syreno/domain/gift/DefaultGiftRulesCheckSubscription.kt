/*
 * Passes unless the gift is limited to users without a subscription and the user has a non-empty
 * one. A null flag counts as limited.
 */
package ru.syreno.domain.gift

import user.UserSubscription

class DefaultGiftRulesCheckSubscription(
    private val withoutSubscriptionOnly: Boolean?,
    private val userSubscription: UserSubscription?
) : () -> Boolean {

    override fun invoke(): Boolean = withoutSubscriptionOnly == false || userSubscription == null || userSubscription.isEmpty
}
