/*
 * Feeds the base subscription payment screen its inputs by reading each one from the
 * SubscriptionPaymentArgs stored under SCREEN_ARGS_EXTRA in the launching intent. It also exposes
 * the injected profile view model.
 */
package ru.syreno.tv.presentation.payment

import android.os.Parcelable
import ru.syreno.data.model.payment.PaymentCard
import ru.syreno.data.model.payment.PaymentState
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.navigation.screens.SubscriptionPaymentArgs
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel

class SubscriptionPaymentActivity : BaseSubscriptionPaymentActivity() {
    lateinit var userProfileAndBalanceViewModel: UserProfileAndBalanceViewModel

    /**
     * Each getter re-reads and re-casts the extra on every access; a missing or mistyped extra
     * gives null here.
     */
    override val filmReferrer: FilmReferrer?
        get() = (intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as? SubscriptionPaymentArgs)?.filmReferrer

    override val fromBlock: FromBlock?
        get() = (intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as? SubscriptionPaymentArgs)?.fromBlock

    override val paymentCard: PaymentCard?
        get() = (intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as? SubscriptionPaymentArgs)?.paymentCard

    /**
     * Unlike the other getters, this cast has no ?, so it throws when the arguments are absent or
     * of another type.
     */
    override val paymentState: PaymentState
        get() = (intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as SubscriptionPaymentArgs).paymentState

    override val purchasePage: PurchasePage?
        get() = (intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as? SubscriptionPaymentArgs)?.purchasePage

    override val profileViewModel: UserProfileAndBalanceViewModel
        get() = userProfileAndBalanceViewModel
}
