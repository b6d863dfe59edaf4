/*
 * Supplies the base film payment success dialog with its two view models; both lateinit fields
 * must be assigned before they are read, or access throws.
 */
package ru.syreno.tv.presentation.payment

import ru.syreno.domain.viewmodel.FilmPaymentSuccessDialogViewModel
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel

class FilmPaymentSuccessDialogActivity : BaseFilmPaymentSuccessDialogActivity() {

    override lateinit var viewModel: FilmPaymentSuccessDialogViewModel

    lateinit var userProfileAndBalanceViewModel: UserProfileAndBalanceViewModel

    override val model: UserProfileAndBalanceViewModel get() = userProfileAndBalanceViewModel
}
