/*
 * Exception for a gift-promocode result, with its message chosen by the promocode's status.
 */
package ru.syreno.data.interactor

import app.payment.SubscriptionGiftPromocode
import ru.syreno.data.model.payment.SubscriptionGiftPromocodeStatus

/**
 * SUCCESS gives a fixed empty-promocode message; any other status uses the promocode's own
 * errorMessage.
 */
class GetSubscriptionGiftPromocodeError(private val promocode: SubscriptionGiftPromocode) : Exception(
    if (promocode.status == SubscriptionGiftPromocodeStatus.SUCCESS)
        "Promocode is empty!"
    else
        promocode.errorMessage
)
