package com.yandex.passport.auth.flow

import com.yandex.passport.async.Consumer

/** Shows the server's answer on the login: free without an error, else invalid with the error. */
internal class RegistrationSuccessListener(private val viewModel: LoginValidationViewModel) : Consumer<String?> {

    override fun accept(validationError: String?) {
        viewModel.validationState.postValue(
            if (validationError == null) {
                LoginValidationViewModel.ValidationState(LoginValidationViewModel.ValidationResult.VALID)
            } else {
                LoginValidationViewModel.ValidationState(LoginValidationViewModel.ValidationResult.INVALID, validationError)
            }
        )
    }
}
