package ru.syreno.tv.presentation.payment

import ru.syreno.domain.viewmodel.BaseDialogViewModel
import ru.syreno.domain.viewmodel.SubscriptionPaymentSuccessDialogViewModel
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel

/**
 * Both view models are assigned from outside. Calling either getter before assignment throws
 * UninitializedPropertyAccessException.
 */
class SubscriptionPaymentSuccessDialogActivity : BaseSubscriptionPaymentSuccessDialogActivity() {

    lateinit var viewModel: SubscriptionPaymentSuccessDialogViewModel

    lateinit var userProfileAndBalanceViewModel: UserProfileAndBalanceViewModel

    override fun getDialogViewModel(): BaseDialogViewModel = viewModel

    override fun getUserProfileViewModel(): UserProfileAndBalanceViewModel = userProfileAndBalanceViewModel
}
