/*
 * No-argument callback that reruns the agreement interactor and passes its result to load,
 * together with the agreement text live data.
 */
package ru.syreno.tv.presentation.user

import ru.syreno.domain.viewmodel.UserAgreementViewModel

class UserAgreementRefreshClicked(
    private val viewModel: UserAgreementViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.load(
            viewModel.getUserAgreementInteractor.invoke(),
            viewModel.agreementTextLiveData
        )
    }
}
