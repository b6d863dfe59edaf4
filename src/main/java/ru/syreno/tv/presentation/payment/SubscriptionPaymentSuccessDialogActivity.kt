/*
 * Gives the base subscription success dialog its view model and the profile and balance view
 * model; both lateinit fields must be set before they are read.
 */
package ru.syreno.tv.presentation.payment

import ru.syreno.domain.viewmodel.SubscriptionPaymentSuccessDialogViewModel
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel

class SubscriptionPaymentSuccessDialogActivity : BaseSubscriptionPaymentSuccessDialogActivity() {

    override lateinit var viewModel: SubscriptionPaymentSuccessDialogViewModel

    lateinit var userProfileAndBalanceViewModel: UserProfileAndBalanceViewModel

    override val userProfileViewModel: UserProfileAndBalanceViewModel get() = userProfileAndBalanceViewModel
}
