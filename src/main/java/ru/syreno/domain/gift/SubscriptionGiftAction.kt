package ru.syreno.domain.gift

import ru.syreno.data.model.subscription.SubscriptionOption

/**
 * Действие, который содержит опцию пакета подписки
 */
interface SubscriptionGiftAction : GiftAction {
    /**
     * Non-null, so every subscription action carries an option.
     */
    val subscriptionOption: SubscriptionOption
}
