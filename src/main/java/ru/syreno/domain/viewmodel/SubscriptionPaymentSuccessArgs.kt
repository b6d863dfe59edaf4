/*
 * Parcelable arguments for the payment success screen: a sealed choice between a regular
 * subscription option and a free-days option, so callers can match on them exhaustively.
 */
package ru.syreno.domain.viewmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syreno.data.model.payment.SubscriptionFreeDaysOption
import ru.syreno.data.model.subscription.SubscriptionOption

sealed interface SubscriptionPaymentSuccessArgs : Parcelable {
    @Parcelize
    data class RegularOption(
        val subscriptionOption: SubscriptionOption
    ) : SubscriptionPaymentSuccessArgs

    @Parcelize
    data class FreeDaysOption(
        val freeDaysOption: SubscriptionFreeDaysOption
    ) : SubscriptionPaymentSuccessArgs
}
