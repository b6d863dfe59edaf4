/*
 * Maps any EventError to PassportSideAuthFailed on the view model's authResult. The error's
 * contents are ignored, so every failure looks the same to observers.
 */
package com.yandex.passport.auth.failure

import com.yandex.passport.ui.common.EventError

class FailureObserver(private val viewModel: SamlSsoViewModel) : Function1<EventError, Unit> {

    override fun invoke(error: EventError) {
        onFailure(error)
    }

    private fun onFailure(it: EventError) {
        viewModel.authResult.postValue(AuthResult.PassportSideAuthFailed)
    }
}
