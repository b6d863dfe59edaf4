/*
 * Turns subscription payment failures into the screen's error info and gives promo code activation
 * failures their own texts. mapError takes this path only when the view model holds a promo code
 * and the error is a PaymentErrorException wrapping an activation error. The failure reason and
 * whether the gift action is a promo code gift then pick one of six title and subtitle pairs.
 */
package app.tv.ui

import ru.syreno.data.interactor.ActivateSubscriptionPromocodeError
import ru.syreno.data.model.payment.ActivateSubscriptionPromocodeFailReason
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.domain.exception.PaymentErrorException
import ru.syreno.domain.gift.SubscriptionPromocodeGiftAction
import ru.syreno.domain.viewmodel.BaseSubscriptionPaymentViewModel
import ru.syreno.zeasn.tv.R
import tv.payment.PaymentInfo
import tv.payment.mapToPaymentInfo

abstract class BaseSubscriptionPaymentFragment<T, VM : BaseSubscriptionPaymentViewModel<T>> :
    BasePaymentFragment<SubscriptionOption, T, VM>() {

    override fun mapError(error: Throwable): PaymentInfo {
        // Pairs the outer exception, which later builds the info, with its cast inner error, whose
        // reason picks the texts; null means no special handling.
        val errorToProcess =
            if (viewModel.subscriptionPromocode != null && error is PaymentErrorException) {
                when (error.error) {
                    is ActivateSubscriptionPromocodeError -> Pair(error, error.error as ActivateSubscriptionPromocodeError)
                    else -> null
                }
            } else {
                null
            }
        // Any other error, and any error while the view model holds no promo code, falls back to
        // the base mapping.
        if (errorToProcess == null) {
            return super.mapError(error)
        }
        val (paymentError, mappedError) = errorToProcess
        // A null gift action or any other kind of gift action is not a gift, so it gets the promo
        // code wording.
        val isGift = viewModel.giftAction is SubscriptionPromocodeGiftAction
        // Any reason other than the two named ones gets the nonfatal texts. Example:
        // ONLY_FOR_NEW_USERS with a promo code gift action yields the gift only-for-new-users
        // title and subtitle template.
        val (titleRes, subtitleRes) = when (mappedError.reason) {
            ActivateSubscriptionPromocodeFailReason.ALREADY_COMSUMED -> if (isGift) {
                Pair(
                    R.string.subscription_gift_already_consumed_error_title,
                    R.string.subscription_gift_already_consumed_error_subtitle_template
                )
            } else {
                Pair(
                    R.string.subscription_promocode_already_consumed_error_title,
                    R.string.subscription_promocode_already_consumed_error_subtitle_template
                )
            }
            ActivateSubscriptionPromocodeFailReason.ONLY_FOR_NEW_USERS -> if (isGift) {
                Pair(
                    R.string.subscription_gift_only_for_new_users_error_title,
                    R.string.subscription_gift_only_for_new_users_error_subtitle_template
                )
            } else {
                Pair(
                    R.string.subscription_promocode_only_for_new_users_error_title,
                    R.string.subscription_promocode_only_for_new_users_error_subtitle_template
                )
            }
            else -> if (isGift) {
                Pair(
                    R.string.subscription_gift_nonfatal_error_title,
                    R.string.subscription_gift_nonfatal_error_subtitle_template
                )
            } else {
                Pair(
                    R.string.subscription_promocode_nonfatal_error_title,
                    R.string.subscription_promocode_nonfatal_error_subtitle_template
                )
            }
        }
        // The chosen ids go to mapToPaymentInfo on the outer payment error, with needDetail set,
        // to build the returned info.
        return paymentError.mapToPaymentInfo(
            resources,
            titleRes,
            subtitleRes,
            needDetail = true
        )
    }
}
