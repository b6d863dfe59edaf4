/*
 * Answers a registration track by mapping a new RuntimeException to an error code and sending both
 * to the view model's error handling.
 */
package com.yandex.passport.a.u.i.viewmodel

import com.yandex.passport.internal.ui.domik.RegTrack

class PhoneConfirmedHandler(private val viewModel: DomikViewModel) :  (RegTrack) -> Unit {
    override fun invoke(regTrack: RegTrack) {
        DomikViewModel.accessHandleError(viewModel, 
                regTrack,
                viewModel.errors.exceptionToErrorCode(RuntimeException(
                        "onPhoneConfirmed in TurboAuthViewModel"
                ))
        )
    }
}
